/*
 * Holds one client's contest standing, trading-day and drawdown figures, currency, platform,
 * calculation type and disqualification rule, as built by toContestCampaignInfo.
 */
package app.campaign

import java.util.Currency
import trading.product.TradingPlatform

data class ContestCampaignInfo(
    val id: String,
    val name: String,
    val ranking: Int,
    val disqualified: Boolean,
    val activeTradingDays: TradingDays,
    val drawdown: Drawdown,
    val currency: Currency,
    val points: Double,
    val tradingPlatform: TradingPlatform,
    val calculationType: CalculationType,
    val disqualificationRule: BusinessRule,
)

/*
 * Summary of a rebate campaign: identity, total rebate, account currency, trading platform and
 * calculation type.
 */
package app.campaign

import trading.product.TradingPlatform

import java.math.BigDecimal
import java.util.Currency

data class RebateCampaignInfo(
    val id: String,
    val name: String,
    val totalRebate: BigDecimal,
    val currency: Currency?,
    val tradingPlatform: TradingPlatform,
    val calculationType: CalculationType
)

/*
 * Minimum, completed and remaining trading days for a campaign.
 */
package app.campaign

data class TradingDays(
    val minTradingDays: Int,
    val currentTradingDays: Int,
    val remainingTradingDays: Int
)

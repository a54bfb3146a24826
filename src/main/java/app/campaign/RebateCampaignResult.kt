/*
 * One rebate round: its time, tier or rebate value, lots, rebate and currency.
 */
package app.campaign

import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

data class RebateCampaignResult(
    val round: Instant,
    val rebateValue: Int?,
    val lots: BigDecimal,
    val rebate: BigDecimal,
    val currency: Currency
)

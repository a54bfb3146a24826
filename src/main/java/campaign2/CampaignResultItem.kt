/*
 * Holds one campaign result row: its round time, lots, optional tier and rebate, currency and
 * display flags.
 */
package campaign2

import java.math.BigDecimal
import java.time.Instant
import java.util.Currency

data class CampaignResultItem(
    val round: Instant,
    val tier: Int?,
    val lots: BigDecimal,
    val accumulatedRebate: BigDecimal?,
    val currency: Currency,
    val isExpanded: Boolean,
    val isRebateTooltipVisible: Boolean
)

/*
 * Holds one campaign list entry built by toCampaignItem, with the active window as Instants and an
 * isExpanded flag that starts false.
 */
package app.campaign

import java.time.Instant
import java.util.Currency

data class CampaignItem(
    val account: String,
    val id: String,
    val name: String,
    val from: Instant,
    val to: Instant,
    val currency: Currency,
    val status: CampaignStatus,
    val type: CampaignType,
    val calculationType: CalculationType,

    val isExpanded: Boolean
)

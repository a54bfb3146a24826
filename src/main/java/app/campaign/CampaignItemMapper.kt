/*
 * Converts one campaign list response into a CampaignItem. It parses from and to with
 * parseInstant, looks up the currency by its code, and turns id fields into enum or sealed values.
 */
package app.campaign

import app.database.migration.parseInstant
import com.bravenor.data.remote.entity.response.campaign.CampaignListItemResponse
import java.util.Currency

fun CampaignListItemResponse.toCampaignItem() = CampaignItem(
    account = account,
    id = id,
    name = name,
    from = from.parseInstant(),
    to = to.parseInstant(),
    currency = Currency.getInstance(currency.id),
    status = when (status.id.toInt()) {
        // Status id 1 is enabled and 2 is paused. Any other id, including 0, falls back to
        // DISABLED.
        1 -> CampaignStatus.ENABLED
        2 -> CampaignStatus.PAUSED
        else -> CampaignStatus.DISABLED
    },
    type = CampaignType.create(type.id.toInt()),
    calculationType = CalculationType.create(calculationType.id.toInt()),
    isExpanded = false
)

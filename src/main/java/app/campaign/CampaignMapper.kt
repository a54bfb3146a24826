/*
 * Maps a list of campaign responses to domain Campaign objects in the same order, so an empty list
 * gives an empty list. Each platform type id goes through TradingPlatform.create.
 */
package app.campaign

import com.bravenor.data.remote.entity.response.campaign.CampaignResponse
import com.bravenor.domain.model.campaign.Campaign
import trading.product.TradingPlatform

fun List<CampaignResponse>.toCampaigns() = map { campaignResponse ->
    Campaign(
        id = campaignResponse.id,
        name = campaignResponse.name,
        termsAndConditionsUrl = campaignResponse.termsAndConditionsUrl,
        status = when (campaignResponse.status.id.toInt()) {
            // Same status rule as toCampaignItem: 1 is enabled, 2 is paused, and everything else
            // is DISABLED.
            1 -> CampaignStatus.ENABLED
            2 -> CampaignStatus.PAUSED
            else -> CampaignStatus.DISABLED
        },
        platformTypes = campaignResponse.platformTypes.map {
            TradingPlatform.create(it.id.toInt())
        }
    )
}

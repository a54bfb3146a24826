package campaignlist

import app.campaign.CampaignItem

/**
 * Exposes the state's current campaign items unchanged.
 */
object CampaignIdMapper : (CampaignListState) -> List<CampaignItem> {

    override fun invoke(state: CampaignListState): List<CampaignItem> {
        return state.listItems
    }
}

/*
 * Extracts the paged campaign items from CampaignListState, returning them unchanged.
 */
package campaignlist

import androidx.paging.PagingData
import app.campaign.CampaignItem

object CampaignIdMapper : (CampaignListState) -> PagingData<CampaignItem> {

    override fun invoke(state: CampaignListState): PagingData<CampaignItem> {
        return state.listItems
    }
}

/*
 * Holds the paged campaign items for the list, empty until loaded.
 */
package campaignlist

import androidx.paging.PagingData
import app.campaign.CampaignItem

data class CampaignListState(
    val listItems: PagingData<CampaignItem> = PagingData.empty()
)

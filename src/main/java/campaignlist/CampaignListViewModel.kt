package campaignlist

import app.ui3.BaseViewModel
import campaign.GetCampaignsListUseCase
import kotlinx.coroutines.flow.MutableStateFlow

class CampaignListViewModel(
    val getCampaignsListUseCase: GetCampaignsListUseCase,
) : BaseViewModel<CampaignListState, CampaignListAction>(CampaignListState()) {
    /**
     * IDs of the selected campaigns. The loader marks an item selected when its ID appears here.
     */
    val campaignsFlow = MutableStateFlow<List<String>>(emptyList())
}

/*
 * Holds the campaign list screen state and restarts paged loading on demand, with the loader
 * writing pages back through setState.
 */
package campaignlist

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import campaign.GetCampaignsListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CampaignListViewModel(
    val getCampaignsListUseCase: GetCampaignsListUseCase,
) : BaseViewModel<CampaignListState, CampaignListAction>(CampaignListState()) {
    /**
     * Ids of campaigns to show expanded; the loader marks items that have these ids.
     */
    val campaignsFlow = MutableStateFlow<List<String>>(emptyList())

    private var loadJob: Job? = null

    /**
     * Starts loading the campaign pages again, replacing any load still running.
     */
    fun getAllCampaigns() {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { CampaignsLoader(this@CampaignListViewModel)() }
    }
}

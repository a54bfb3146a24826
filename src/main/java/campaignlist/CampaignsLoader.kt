package campaignlist

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class CampaignsLoader(private val viewModel: CampaignListViewModel) {
    suspend operator fun invoke() = coroutineScope {
        // The pager is cached in the scope of this call, so collecting it again within the call
        // replays the loaded pages.
        val pager = Pager(PagingConfig(pageSize = 0)) { viewModel.getCampaignsListUseCase }.flow.cachedIn(this)

        // Any change to the selected IDs remaps every loaded item's selected flag, with no page
        // reload.
        combine(pager, viewModel.campaignsFlow) { pagingData, campaignsIds ->
            pagingData.map {
                it.copy(isExpanded = campaignsIds.contains(it.id))
            }
        }.collectLatest {
            // collectLatest drops an unfinished state update when newer data arrives.
            viewModel.setState { copy(listItems = it) }
        }
    }
}

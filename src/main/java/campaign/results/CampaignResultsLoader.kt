/*
 * Builds a paged list of campaign rounds and keeps it in screen state, merging each page with the
 * view model's set of expanded rounds. The pager starts at page 1 with pages of 10 and is cached
 * in the view model's scope, so a change to the expanded set re-maps the cached pages into items
 * without fetching them again.
 */
package campaign.results

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import campaign.GetRebateCampaignResultsUseCase
import campaign2.CampaignResultItem
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.math.BigDecimal

fun RebateCampaignResultsViewModel.getCampaignResults(id: String, server: String) {
    viewModelScope.launch {
        val params = GetRebateCampaignResultsUseCase.Params(
            nextPage = 1,
            tradingAccountName = server,
            campaignId = id
        )

        // The use case itself serves as the paging source
        val pager = Pager(
            config = PagingConfig(pageSize = 10),
            initialKey = params,
            pagingSourceFactory = { getCampaignResultsList }
        )

        pager
            .flow
            .cachedIn(viewModelScope)
            .combine(scope) { pagingData, expandedItems ->
                pagingData.map {
                    CampaignResultItem(
                        round = it.round,
                        tier = it.rebateValue,
                        lots = it.lots,
                        accumulatedRebate = it.rebate,
                        currency = it.currency,
                        isExpanded = expandedItems.contains(it.round),
                        isRebateTooltipVisible = it.rebate < BigDecimal.ONE
                    )
                }
            }
            .collectLatest { results -> setState { copy(results = results) } }
    }
}

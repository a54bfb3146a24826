/*
 * Loads JalnoNor items in pages of 62 through GetJalnoNorUseCase, using the current
 * appliedFilters, and puts each PagingData into state. Applying or clearing filters first updates
 * the filter fields in state and then calls getJalnoNor again, so the reload uses the new filters.
 * The filter screen is opened by sending an OpenFilter action that carries the current filters and
 * options.
 */
package jalnonor

import androidx.paging.PagingConfig
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import app.ib.GetJalnoNorUseCase
import app.remote.MobileApi
import app.ui3.BaseViewModel
import com.bravenor.domain.model.ib.JalnoNor
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class JalnoNorViewModel(
    private val apiService: MobileApi
) : BaseViewModel<JalnoNorState, JalnoNorAction>(JalnoNorState()) {

    val defaultSort = emptyList<Nothing>()

    /**
     * null means no filters are set; the paging source then receives a default AppliedFilters().
     */
    internal var appliedFilters: AppliedFilters? = null
    internal var filterOptions: Array<JalnoNor> = emptyArray()

    private var jalnoNorJob: Job? = null

    /**
     * Each call launches a new pager collection; the earlier collection and its cache are
     * cancelled first.
     */
    fun getJalnoNor() {
        jalnoNorJob?.cancel()
        // The job is kept so that the next call can cancel it.
        jalnoNorJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = 62),
                pagingSourceFactory = {
                    GetJalnoNorUseCase(apiService, appliedFilters ?: AppliedFilters())
                },
                initialKey = null
            ).flow
                .cachedIn(this)
                .collectLatest { pagingData ->
                    setState {
                        copy(
                            items = pagingData
                        )
                    }
                }
        }
    }

    /** Opens the filter screen with the filters applied now. */
    fun onChipFilterClicked() = sendAction(JalnoNorAction.OpenFilter(appliedFilters, filterOptions))

    fun onPreferencesClicked() = onChipFilterClicked()

    fun onClearFiltersClicked() {
        // The filters are cleared before getJalnoNor runs, so the reload uses the default filters.
        appliedFilters = null
        setState(ClearItemsStateReducer)
        // ClearItemsStateReducer leaves clientIds as they are, so they are cleared here in a
        // separate step.
        setState { copy(clientIds = null) }
        sendAction(JalnoNorAction.FilterCleared)
        getJalnoNor()
    }

    /** Keeps the filters chosen on the filter screen and reloads the list with them. */
    fun applyFilters(filters: AppliedFilters) {
        appliedFilters = filters
        // The reset button is shown only when there is at least one filter. For example, 3 filters
        // show it and 0 hide it. clientIds come from filters.accountIds.
        setState { copy(nrOfFilterItems = filters.nrOfFilterItems, isResetButtonVisible = filters.nrOfFilterItems > 0, clientIds = filters.accountIds) }
        getJalnoNor()
    }
}

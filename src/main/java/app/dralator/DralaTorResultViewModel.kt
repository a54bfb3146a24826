/*
 * Loads a contest's results for the signed-in user, marks the user's own row and keeps a filtered,
 * sorted copy for display. setContestParameters has to come first: it stores the contest id that
 * every load reads, then starts collecting the user session. Each user emission cancels any load
 * still running and starts a new one. A successful load fills allResults, and applySort then
 * filters that list by the search query and sorts it into displayedResults and the state. Search
 * and sort changes re-sort the loaded list without fetching, while an explicit refresh fetches
 * again.
 */
package app.dralator

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.document.usecase.SortComparator
import app.document.mapping.SortingComparator
import app.ib.GetDralaTorResultsUseCase
import app.model.ContestSortOption
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.ib.DralaTorResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dashboard.account.DralaTorPointsComparator
import dashboard.account.DralaTorRankingComparator
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class DralaTorResultViewModel @Inject constructor(
    private val observeUserUseCase: UserSessionFactory,
    private val getDralaTorResultsUseCase: GetDralaTorResultsUseCase
) : BaseViewModel<DralaTorResultState, DralaTorAction>(DralaTorResultState()) {

    internal var user: User? = null
    internal var job: Job? = null
    private var contestId: String = ""
    /**
     * Full list from the last successful load, in ranking order with the user's row flagged;
     * filtering and sorting never change it.
     */
    internal var allResults: List<DralaTorResult> = emptyList()
    /**
     * The list last pushed to the state's items, so indices taken from it match the rows on
     * screen.
     */
    internal var displayedResults: List<DralaTorResult> = emptyList()
    internal var searchQuery: String = ""
    /**
     * Remembered so a new load or a new query reapplies the last chosen sort, passed back to
     * applySort by its ordinal.
     */
    internal var sortOrder = ContestSortOption.OPTION_1_DESC

    fun observeUser() {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the view model is cleared.
            observeUserUseCase.create().collect(::handleUser)
        }
    }

    private fun handleUser(user: User?) {
        this.user = user
        // Every user emission triggers a fresh load, replacing any load still running.
        getDralaTorResults()
    }

    private fun getDralaTorResults() {
        // Cancelling first keeps an older, slower load from overwriting the result of a newer one.
        job?.cancel()
        job = viewModelScope.launch {
            val result = getDralaTorResultsUseCase(
                key = contestId
            )
            if (result is GetDralaTorResultsUseCase.Result.Success) {
                val items = result.items
                // Null when no row matches, and then the ranking is shown empty.
                val userRanking = items.find { it.ibCode == user?.introducingBroker?.code }?.ranking
                allResults = items.map {
                    it.copy(isCurrentUserItem = it.ibCode == user?.introducingBroker?.code)
                }.sortedWith(SortingComparator(2)).sortedWith(RankingAscComparator())

                setState {
                    copy(
                        currentRanking = userRanking?.toString() ?: ""
                    )
                }
                // Reapplies the remembered sort so fresh data appears filtered and ordered as the
                // user last chose.
                applySort(sortOrder.ordinal)
            } else if (result is GetDralaTorResultsUseCase.Result.Error) {
                sendAction(DralaTorAction.ShowError(result.e))
            }
        }
    }

    private fun filteredResults(): List<DralaTorResult> = allResults.filter { client ->
        searchQuery.isEmpty() || client.ibCode.contains(searchQuery.uppercase())
    }

    // sortedWith is stable, so the last comparator gives the primary order
    fun applySort(sortIndex: Int) {
        // Indices outside 0 to 3 change nothing, leaving sortOrder and the state as they were.
        when (sortIndex) {
            0 -> {
                sortOrder = ContestSortOption.OPTION_1_ASC
                // SortComparator(1) gives the primary order here; its ties keep points ascending.
                displayedResults = filteredResults()
                    .sortedWith(PointsComparator())
                    .sortedWith(SortComparator(1))
                setState { copy(sortedBy = sortOrder, items = displayedResults) }
            }

            1 -> {
                sortOrder = ContestSortOption.OPTION_1_DESC
                // DralaTorRankingComparator(1) is primary; equal rankings stay in
                // DralaTorPointsComparator(1) order.
                displayedResults = filteredResults()

                    .sortedWith(DralaTorPointsComparator(1))
                    .sortedWith(DralaTorRankingComparator(1))
                setState { copy(sortedBy = sortOrder, items = displayedResults) }
            }

            2 -> {
                sortOrder = ContestSortOption.OPTION_2_ASC
                // Client count ascending with ties in descending ranking: two rows with 3 clients
                // and ranks 2 and 5 come out rank 5, then rank 2.
                displayedResults = filteredResults()
                    .sortedWith(RankingDescComparator())
                    .sortedWith(ClientCountComparator())

                setState { copy(sortedBy = sortOrder, items = displayedResults) }
            }

            3 -> {
                sortOrder = ContestSortOption.OPTION_2_DESC
                // Client count descending, with equal counts left in ascending ranking.
                displayedResults = filteredResults().sortedWith(RankingAscNaturalComparator())
                    .sortedWith(ClientCountDescComparator())
                setState { copy(sortedBy = sortOrder, items = displayedResults) }
            }
        }
    }

    /**
     * Keeps the contest to show and starts loading its results with the user.
     */
    fun setContestParameters(contestId: String, contestName: String) {
        // Must run before any load, since getDralaTorResults reads contestId and observeUser
        // triggers the first load.
        this.contestId = contestId
        setState { copy(contestName = contestName) }
        // Each call launches one more collector of the user session.
        observeUser()
    }

    /**
     * A query filters the loaded results by IB code; without one, refresh loads them again.
     */
    fun getContestResult(searchQuery: String? = null, refresh: Boolean = false) {
        // A non-null query takes precedence over refresh, and an empty string clears the filter.
        if (searchQuery != null) {
            this.searchQuery = searchQuery
            applySort(sortOrder.ordinal)
        } else if (refresh) {
            getDralaTorResults()
        }
    }

    fun onShowOwnRank() = setState { copy(isOwnRankVisible = true) }

    fun onHideOwnRank() = setState { copy(isOwnRankVisible = false) }

    // Scrolls to the user's own row, if the list has one.
    fun onJumpToOwnRank() {
        // Searched in the filtered, sorted list; -1 means the user's row is absent or filtered
        // out, and then nothing is sent.
        val position = displayedResults.indexOfFirst { it.isCurrentUserItem }
        if (position >= 0) sendAction(DralaTorAction.ShowMyRanking(position))
    }
}

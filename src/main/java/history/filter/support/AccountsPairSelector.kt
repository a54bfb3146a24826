/*
 * Maps the filter state to a (platform items, account items) pair, with platforms first.
 */
package history.filter.support

object AccountsPairSelector :
    (HistoryFilterState) -> Pair<List<FilterItem>, List<FilterItem>> {
    override fun invoke(state: HistoryFilterState) =
        state.platformFilters to state.accountFilters
}

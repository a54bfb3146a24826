/*
 * Picks the wallet filter items out of the filter state.
 */
package history.filter.support

object KeySelector : (HistoryFilterState) -> List<FilterItem> {
    override
    fun invoke(state: HistoryFilterState) = state.walletFilters
}

/*
 * Picks the transaction state filter items out of the filter state.
 */
package history.filter.support

object CountSelector : (HistoryFilterState) -> List<FilterItem> {
    override
    fun invoke(state: HistoryFilterState) = state.transactionStateFilters
}

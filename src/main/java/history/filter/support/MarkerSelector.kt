/*
 * Picks the type filter items out of the filter state.
 */
package history.filter.support

object MarkerSelector : (HistoryFilterState) -> List<FilterItem> {
    override
    fun invoke(state: HistoryFilterState) = state.typeFilters
}

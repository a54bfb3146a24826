/*
 * Picks the date filter items out of the filter state.
 */
package history.filter.support

object OptionsSelector : (HistoryFilterState) -> List<FilterItem> {
    override
    fun invoke(state: HistoryFilterState) = state.dateFilters
}

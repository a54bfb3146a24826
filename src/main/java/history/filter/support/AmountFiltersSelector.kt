/*
 * Reads the amount filter list straight from the history filter state.
 */
package history.filter.support

/**
 * Selects the amount filters.
 */
object AmountFiltersSelector : (HistoryFilterState) -> List<FilterItem> {
    override
    fun invoke(state: HistoryFilterState) = state.amountFilters
}

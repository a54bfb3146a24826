package history.filter.support

/**
 * Despite the name, this selects the amount filters.
 */
object PlatformsSelector : (HistoryFilterState) -> List<FilterItem> {
    override
    fun invoke(state: HistoryFilterState) = state.amountFilters
}

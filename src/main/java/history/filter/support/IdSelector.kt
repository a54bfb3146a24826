package history.filter.support

/**
 * Selects the item count string.
 */
object IdSelector : (HistoryFilterState) -> String {
    override
    fun invoke(state: HistoryFilterState) = state.nrOfItems
}

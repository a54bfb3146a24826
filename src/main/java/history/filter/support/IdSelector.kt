/*
 * Reads the item count that the filter state holds.
 */
package history.filter.support

object IdSelector : (HistoryFilterState) -> Int {
    override
    fun invoke(state: HistoryFilterState) = state.nrOfItems
}

/*
 * Reads whether the apply filters button should be enabled.
 */
package history.filter.support

object ItemsSelector : (HistoryFilterState) -> Boolean {
    override
    fun invoke(state: HistoryFilterState) = state.isApplyFiltersButtonEnabled
}

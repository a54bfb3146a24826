/*
 * Reads whether the custom amount layout should be visible.
 */
package history.filter.support

object ValueSelector : (HistoryFilterState) -> Boolean {
    override
    fun invoke(state: HistoryFilterState) = state.isCustomAmountLayoutVisible
}

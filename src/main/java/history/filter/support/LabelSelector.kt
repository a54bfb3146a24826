/*
 * Reads whether the custom date layout should be visible.
 */
package history.filter.support

object LabelSelector : (HistoryFilterState) -> Boolean {
    override
    fun invoke(state: HistoryFilterState) = state.isCustomDateLayoutVisible
}

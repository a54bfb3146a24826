/*
 * Pairs the nullable minimum and maximum amount validity flags.
 */
package history.filter.support

object ToggleStatesSelector : (HistoryFilterState) -> Pair<Boolean?, Boolean?> {
    override
    fun invoke(state: HistoryFilterState) = state.isMinAmountValid to
            state.isMaxAmountValid
}

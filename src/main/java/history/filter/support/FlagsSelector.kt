/*
 * Pairs the nullable start-date and end-date validity flags from the state.
 */
package history.filter.support

object FlagsSelector : (HistoryFilterState) -> Pair<Boolean?, Boolean?> {
    override
    fun invoke(state: HistoryFilterState) = state.isStartDateValid to
            state.isEndDateValid
}

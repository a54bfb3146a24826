/*
 * Pairs the state's start and end dates; either of them may be null.
 */
package history.filter.support

import java.time.ZonedDateTime

object DateRangeSelector : (HistoryFilterState) -> Pair<ZonedDateTime?, ZonedDateTime?> {
    override
    fun invoke(state: HistoryFilterState) = state.startDate to state.endDate
}

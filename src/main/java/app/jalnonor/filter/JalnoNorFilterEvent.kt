/*
 * Events the filter view model sends to its screen: going back with a result, opening a date
 * calendar, showing an error, or dismissing.
 */
package app.jalnonor.filter

import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import java.time.ZonedDateTime

sealed class JalnoNorFilterEvent {
    /**
     * The view model sends either the draft copy from entry or the filters currently applied.
     */
    data class NavigateBack(val result: AppliedFilters) : JalnoNorFilterEvent()
    data class NavigateToStartDateCalendar(val startDate: ZonedDateTime?) : JalnoNorFilterEvent()
    data class NavigateToEndDateCalendar(val endDate: ZonedDateTime?) : JalnoNorFilterEvent()
    data class ShowError(val e: Exception) : JalnoNorFilterEvent()

    object Dismiss : JalnoNorFilterEvent()
}

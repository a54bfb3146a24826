/*
 * Lists the one-shot actions the reports view model emits and the fragment turns into dialogs or
 * navigation.
 */
package ui.selranex.reports

import java.time.ZonedDateTime

sealed class TestPageAction {
    data class NavigateToDateRangeDialog(val selectedIndex: Int) : TestPageAction()
    /**
     * The dates are nullable, though the fragment passes the view model's non-null custom dates.
     */
    data class NavigateToStartDateCalendar(val startDate: ZonedDateTime?) : TestPageAction()

    data class NavigateToEndDateCalendar(val endDate: ZonedDateTime?) : TestPageAction()
    data class ShowError(val e: Exception) : TestPageAction()
    object NavigateBack : TestPageAction()

    object Dismiss : TestPageAction()
}

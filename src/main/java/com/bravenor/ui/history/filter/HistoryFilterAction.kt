/*
 * Commands for the history filter screen: reset inputs, close, open a start or end calendar at an
 * optional date, return the applied filters, or move focus off an amount field.
 */
package com.bravenor.ui.history.filter

import java.time.ZonedDateTime

sealed class HistoryFilterAction {
    object ResetFilters : HistoryFilterAction()

    object CloseScreen : HistoryFilterAction()

    data class NavigateToStartDateCalendar(
        val startDate: ZonedDateTime?,
    ) : HistoryFilterAction()

    data class NavigateToEndDateCalendar(
        val endDate: ZonedDateTime?,
    ) : HistoryFilterAction()

    data class NavigateBack(val result: AppliedFilters) : HistoryFilterAction()

    object FocusMinAmount : HistoryFilterAction()

    object FocusMaxAmount : HistoryFilterAction()
}

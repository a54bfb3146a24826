/*
 * Resolves the start and end dates for a DateRange, stores them on the view model, then fetches IB
 * reports for the view model's ibId. A success is mapped into state through CommissionRangeMapper,
 * and an error is sent as a ShowError action.
 */
package ui.selranex.reports

import app.ib.GetIbReportsUseCase.Result
import java.time.ZonedDateTime

internal suspend fun fetchIbReportsCoroutine(
    `viewModel`: IbReportsViewModel,
    dateRange: DateRange,
) {
    val startDate: ZonedDateTime?
    val endDate: ZonedDateTime?
    if (dateRange.index == DateRange.CUSTOM.index) {
        startDate = `viewModel`.customStartDate
        endDate = `viewModel`.customEndDate
    } else {
        startDate = dateRange.startDate
        endDate = dateRange.endDate
    }
    `viewModel`.startDate = startDate
    `viewModel`.endDate = endDate
    val result = `viewModel`.getIbReportsUseCase.fetchIbReports(startDate, endDate, `viewModel`.ibId)
    // A result that is neither Success nor Error leaves state and actions unchanged.
    if (result is Result.Success) {
        `viewModel`.setState(CommissionRangeMapper(result))
    } else if (result is Result.Error) {
        `viewModel`.sendAction(TestPageAction.ShowError(result.e))
    }
}

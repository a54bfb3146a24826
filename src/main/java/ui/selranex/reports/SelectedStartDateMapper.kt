/*
 * Copies a formatted start date into the reports state, together with both date validity flags
 * taken from the view model.
 */
package ui.selranex.reports

import java.time.ZonedDateTime

internal class SelectedStartDateMapper(
    private val viewModel: IbReportsViewModel,
    private val date: ZonedDateTime,
) : Function1<IbReportsState, IbReportsState> {
    override fun invoke(state: IbReportsState): IbReportsState {
        // The flags are read from the view model when the mapper runs, not when it is built, so
        // they reflect the view model's values at that moment.
        val hasValidStartDate = viewModel.isStartDateValid
        val hasValidEndDate = viewModel.isEndDateValid
        return state.copy(
            selectedStartDate = with(viewModel) { date.formatDate() },
            isStartDateValid = hasValidStartDate,
            isEndDateValid = hasValidEndDate,
        )
    }
}

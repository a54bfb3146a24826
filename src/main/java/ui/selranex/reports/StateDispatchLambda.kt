/*
 * Handles the end date picked in a MaterialDatePicker for BrisaRenPageFragment and mirrors the
 * start-date handler in DispatchLambda kind 0. Any kind other than 0 throws an
 * IllegalStateException.
 */
package ui.selranex.reports

import com.google.android.material.datepicker.MaterialDatePicker
import ui.util.toZonedDateTime

class StateDispatchLambda(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> { val selection = p1 as MaterialDatePicker<Long>
            val f = target as BrisaRenPageFragment
            val selectedMillis = selection.selection

            // A picker with no selection leaves the view model and the state unchanged.
            if (selectedMillis != null) {
                val endDate = selectedMillis.toZonedDateTime()

                f.viewModel.apply {
                    val start = startDate
                    // The end is valid unless the view model's current start date lies after it,
                    // so a start one day later gives false and equal dates give true. The start
                    // flag is cleared in turn.
                    isEndDateValid = start == null || endDate == null || start.isBefore(endDate) || start.isEqual(endDate)
                    isStartDateValid = true

                    this.endDate = endDate
                    customEndDate = endDate

                    // The date's text and both validity flags, which the fields' errors read from the state.
                    setState { StateObserverBinder(0, this@apply, endDate)(this) as IbReportsState }

                    selectPeriod(DateRange.CUSTOM)
                }
            }
            Unit }
        else -> error("unknown kind")
    }
}

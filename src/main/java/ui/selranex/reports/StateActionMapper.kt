/*
 * One mapping class shared by three screens, where caseIndex fixes both the expected state type
 * and the argument type.
 */
package ui.selranex.reports

import app.ui.nci.NciFailState
import app.ui.nci.NciFailViewModel
import ui.country.CountryItem
import ui.country.CountryState

// Shared lambda body; caseIndex selects which mapping runs.
internal class StateActionMapper(
    private val caseIndex: Int,
    private val argument: Any,
) : Function1<Any, Any> {
    override fun invoke(state: Any): Any =
        when (caseIndex) {
            // Case 0 expects an IbReportsState and a DateRange, and it stores only the range's
            // index; DateRangeSelectedLambda uses this case.
            0 -> {
                val s = state as IbReportsState
                val dateRange = argument as DateRange
                s.copy(selectedDateRangeIndex = dateRange.index)
            }
            // Case 1 enables the next action exactly when the NciFailViewModel reports a risk
            // warning.
            1 -> {
                val s = state as NciFailState
                val vm = argument as NciFailViewModel
                s.copy(isNextEnabled = vm.hasRiskWarning())
            }
            else -> {
                val s = state as CountryState
                val items = argument as List<CountryItem>
                s.copy(items = items)
            }
        }
}

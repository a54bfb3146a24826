/*
 * Turns each TestPageAction sent for BrisaRenPageFragment into one UI effect: an error snackbar, a
 * navigation by fixed action id, a single-choice date-range dialog or a date picker. The start and
 * end pickers pass the chosen date to DispatchLambda and StateDispatchLambda with kind 0, and
 * those write it back into the fragment's view model.
 */
package ui.selranex.reports

import ui.util.showErrorSnackbar
import ui.util.navigateWhenResumed
import ui.util.showDatePicker
import app.ui.directions.DialogDirections
import androidx.navigation.ActionOnlyNavDirections

class ActionDispatchLambda(
    private val fragment: BrisaRenPageFragment,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // Any argument that is not a TestPageAction makes this cast throw before any branch runs.
        val action = p1 as TestPageAction
        when (action) {
            is TestPageAction.ShowError -> fragment.showErrorSnackbar(action.e)
            TestPageAction.Dismiss -> navigateWhenResumed(fragment = fragment, directions = ActionOnlyNavDirections(2131297238))
            TestPageAction.NavigateBack -> navigateWhenResumed(fragment = fragment, directions = ActionOnlyNavDirections(2131297265))
            is TestPageAction.NavigateToDateRangeDialog -> navigateWhenResumed(
                fragment = fragment,
                directions = DialogDirections.singleChoiceDialog(
                    "dialog_rc_date_range",
                    fragment.getString(2131952271),
                    fragment.dateRangeOptions.toTypedArray(),
                    selectedIndex = action.selectedIndex,
                ),
            )
            is TestPageAction.NavigateToStartDateCalendar -> fragment.childFragmentManager.showDatePicker(selectedDateOfMillis = action.startDate, titleText = 2131952274, onDateSelected = DispatchLambda(0, fragment))
            is TestPageAction.NavigateToEndDateCalendar -> fragment.childFragmentManager.showDatePicker(selectedDateOfMillis = action.endDate, titleText = 2131952270, onDateSelected = StateDispatchLambda(0, fragment))
        }
        // The result is always Unit, because the callable is used only for its side effects.
        return Unit
    }
}

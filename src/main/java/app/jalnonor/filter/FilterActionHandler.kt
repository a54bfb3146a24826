/*
 * Carries out one-off filter events on the fragment: an error snackbar whose action retries,
 * dismissing the keyboard, returning a result to the previous screen, or opening the start or end
 * date picker.
 */
package app.jalnonor.filter

import androidx.navigation.fragment.findNavController
import app.ui.binding2.ChipFilterFormBinding
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment
import ui.util.hideFragmentKeyboard
import ui.util.setBackStackResult
import ui.util.ListFilters.showDatePicker
import ui.util.showErrorSnackbarWithAction

class FilterActionHandler(
    private val fragment: JalnoNorFilterFragment,
    private val binding: ChipFilterFormBinding
) : Function1<JalnoNorFilterEvent, Unit> {

    override fun invoke(action: JalnoNorFilterEvent) {
        if (action is JalnoNorFilterEvent.ShowError) {
            fragment.showErrorSnackbarWithAction(action.e, { fragment.onRetryClick() })
        } else if (action is JalnoNorFilterEvent.Dismiss) {
            // Focus moves to the container before the keyboard is hidden, taking it off any input
            // field.
            binding.containerLayout.requestFocus()
            fragment.hideFragmentKeyboard()
        } else if (action is JalnoNorFilterEvent.NavigateBack) {
            val result = action.result
            val navController = fragment.findNavController()
            // The result is set before popBackStack so it is in place when the previous
            // destination returns.
            navController.setBackStackResult("JalnoNorFilterFragment.result", result)
            navController.popBackStack()
        } else if (action is JalnoNorFilterEvent.NavigateToStartDateCalendar) {
            // Each picker opens at the event's current date and hands the chosen date to the
            // matching fragment callback.
            showDatePicker(
                fragment.childFragmentManager,
                action.startDate,
                2131953418,
                { fragment.onStartDateSelected(it) }
            )
        } else if (action is JalnoNorFilterEvent.NavigateToEndDateCalendar) {
            showDatePicker(
                fragment.childFragmentManager,
                action.endDate,
                2131953414,
                { fragment.onEndDateSelected(it) }
            )
        }
    }
}

/*
 * Turns each filter screen command into work on the fragment's views and navigation, and is used
 * as a plain function that takes one action. Resets clear the amount inputs and refill the date
 * inputs. Focus commands move focus to a container and hide the keyboard. Calendar commands open a
 * date picker in the fragment's child fragment manager. Going back stores the filters as a back
 * stack result and then navigates up.
 */
package com.bravenor.ui.history.filter

import app.ui.binding2.ChipFormBinding
import com.bravenor.R
import formats.DateFormats
import app.cybero.MultiCaseHandlerFunction
import app.eldevex.ContestLambda
import androidx.navigation.fragment.findNavController as navController
import ui.util.ListFilters
import ui.util.hideFragmentKeyboard
import ui.util.setBackStackResult

class HistoryFilterActionHandler(
    private val binding: ChipFormBinding,
    private val fragment: HistoryFilterFragment,
) : (HistoryFilterAction) -> Unit {

    override fun invoke(action: HistoryFilterAction) {
        when (action) {
            is HistoryFilterAction.ResetFilters -> {
                // Watchers come off before the fields are cleared so that clearing them does not
                // feed empty amounts back through the change handlers; setupAmountFilters then
                // binds the amount fields again.
                binding.thirdInputEdit.removeTextChangedListener(fragment.minAmountWatcher)
                binding.secondInputEdit.removeTextChangedListener(fragment.maxAmountWatcher)

                binding.thirdInputEdit.setText("")
                binding.secondInputEdit.setText("")
                // The date inputs are refilled with the date pattern text rather than left empty.
                binding.fourthInputEdit.setText(DateFormats.datePattern)
                binding.firstInputEdit.setText(DateFormats.datePattern)

                fragment.setupAmountFilters(binding)
            }
            is HistoryFilterAction.CloseScreen -> {
                fragment.hideFragmentKeyboard()
            }
            is HistoryFilterAction.FocusMinAmount -> {
                // Focus goes to a container so that no text input keeps it while the keyboard is
                // hidden.
                binding.bottomContainer.requestFocus()
                fragment.hideFragmentKeyboard()
            }
            is HistoryFilterAction.FocusMaxAmount -> {
                binding.topContainer.requestFocus()
                fragment.hideFragmentKeyboard()
            }
            is HistoryFilterAction.NavigateToStartDateCalendar -> {
                val fragmentManager = fragment.childFragmentManager
                val startDate = action.startDate
                // The picked date is passed to a MultiCaseHandlerFunction built with 11 and the
                // fragment; the end date picker passes its date to ContestLambda in the same way.
                ListFilters.showDatePicker(fragmentManager, startDate, R.string.start_date) { MultiCaseHandlerFunction(11, fragment).invoke(it) }
            }
            is HistoryFilterAction.NavigateToEndDateCalendar -> {
                val fragmentManager1 = fragment.childFragmentManager
                val endDate = action.endDate
                ListFilters.showDatePicker(fragmentManager1, endDate, R.string.end_date) { ContestLambda(11, fragment).invoke(it) }
            }
            is HistoryFilterAction.NavigateBack -> {
                val result = action.result
                val navController = fragment.navController()
                // The result is stored under this exact key before navigateUp; the screen that
                // reads it must use the same key.
                navController.setBackStackResult("HistoryFilterFragment.result", result)
                navController.navigateUp()
            }
        }
    }
}

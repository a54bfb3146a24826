/*
 * Handles the citizenship single-choice result on the TelraNia form. It refocuses the third
 * dropdown, then maps the chosen index back to the user's nationality. That nationality's id goes
 * into the form and its name into the UI state.
 */
package app.settings.telrania

import app.ui.binding2.ProfileFormBinding
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

class SingleChoiceResultHandler(
    private val binding: ProfileFormBinding,
    private val fragment: TelraNiaFormFragment
) : (SingleChoiceSheetDialog.SingleChoiceResult?) -> Unit {

    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult?) {
        // Focus returns even when the result is null or not a checked choice.
        binding.thirdDropdown.forceFocus()
        when (result) {
            is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                val vm = fragment.viewModel
                val userNationalities = vm.user?.nationalities.orEmpty()
                // An index past the list, or a missing user, yields null here, which clears both
                // the form id and the shown name instead of throwing.
                val nationality = userNationalities.getOrNull(result.selectedIndex)
                vm.form = vm.form?.copy(ownerCountryOfCitizenshipId = nationality?.id)
                vm.setState { copy(ownerCountryOfCitizenship = nationality?.name) }
            }
            else -> {}
        }
    }
}

/*
 * Builds a mailing address option from the Boolean it receives and the form's residence fields,
 * then updates the TelraNia view model with it.
 */
package app.settings.telrania

import app.ui.binding2.ProfileFormBinding
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment

class TelraNiaSubmitAction(
    val binding: ProfileFormBinding,
    val fragment: TelraNiaFormFragment,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        val vm: TelraNiaFormViewModel = fragment.viewModel
        val country: String? = binding.secondDropdown.text
        // Empty fields become null, so an empty street is passed as null rather than as an empty
        // string.
        val street: String? =
            binding.secondInputEdit.getText()
                ?.toString()
                ?.takeIf { it.isNotEmpty() }

        val city: String? =
            binding.firstInputEdit.getText()
                ?.toString()
                ?.takeIf { it.isNotEmpty() }

        val state: String? =
            binding.fourthInputEdit.getText()
                ?.toString()
                ?.takeIf { it.isNotEmpty() }

        val zip: String? =
            binding.thirdInputEdit.getText()
                ?.toString()
                ?.takeIf { it.isNotEmpty() }
        val option: MailingAddressItem = MailingAddressItem(value, country, street, city, state, zip)
        vm.updateResidenceAddress(option)
        // The mailing section is shown only when the option is not the same address, and submit
        // visibility is updated after both changes.
        vm.setState { copy(isMailingAddressVisible = !option.isSameAddress) }
        vm.updateSubmitButtonVisibility()
    }
}

/*
 * Turns each FormEvent from the TelraNia form view model into a UI effect on its fragment. These
 * effects are error snackbars with an action, a country picker for three address and tax fields,
 * single-choice sheets for citizenship and US TIN type, and back navigation.
 */
package app.settings.telrania

import androidx.navigation.fragment.findNavController
import app.register.nci.FragmentClickListener
import app.retry.RetryActionCallback
import com.bravenor.R
import com.bravenor.ui.settings.telrania.form.TelraNiaFormFragment
import com.bravenor.ui.settings.telrania.form.CountryPicker
import com.bravenor.ui.settings.telrania.model.CountryInputFieldType
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbarWithAction

class TelraNiaActionHandler(private val fragment: TelraNiaFormFragment) :
    (FormEvent) -> Unit {
    override fun invoke(action: FormEvent) {
        when (action) {
            is FormEvent.ShowError -> {
                // The snackbar's action is a FragmentClickListener built with kind 2 for this
                // fragment.
                fragment.showErrorSnackbarWithAction(action.e, FragmentClickListener(2, fragment))
            }
            is FormEvent.SubmitEvent -> {
                // Event names do not describe their effect. SubmitEvent, ContinueEvent and
                // ShowSavedEvent each open the country picker, for the mailing address, tax payee
                // and tax residence country respectively.
                fragment.showCountryPicker(CountryInputFieldType.MAILING_ADDRESS_COUNTRY, 2131953658)
            }
            is FormEvent.ContinueEvent -> {
                fragment.showCountryPicker(CountryInputFieldType.TAX_PAYEE_COUNTRY, R.string.telrania_input_tax_payee_country_label)
            }
            is FormEvent.ShowSavedEvent -> {
                fragment.showCountryPicker(CountryInputFieldType.TAX_RESIDENCE_COUNTRY, R.string.telrania_input_tax_residence_country_label)
            }
            is FormEvent.ClearEvent -> {
                // ClearEvent only opens the dialog from CountryPicker.showMessageDialogFragment;
                // no form data is cleared here.
                fragment.navigateWhenResumed(CountryPicker.showMessageDialogFragment())
            }
            is FormEvent.NavigateBackEvent -> {
                fragment.findNavController().navigateUp()
            }
            is FormEvent.NavigateToCountryCitizenshipDialog -> {
                // The nationality list becomes an array for the sheet, and action.selectedIndex
                // marks the current choice.
                fragment.navigateWhenResumed(
                    CountryPicker.newInstance(
                        "dialog_rc_country_of_citizenship",
                        fragment.getString(R.string.shared_variable_alt_citizen),
                        action.nationalities.toTypedArray(),
                        action.selectedIndex
                    )
                )
            }
            is FormEvent.NavigateToUsTinTypeSelection -> {
                // Same sheet builder as for citizenship, but with its own request key so the two
                // results can be told apart.
                fragment.navigateWhenResumed(
                    CountryPicker.newInstance(
                        "dialog_rc_us_tin_type",
                        fragment.getString(R.string.telrania_select_us_tin_type_dialog_sheet_title),
                        action.usTinTypes.toTypedArray(),
                        action.selectedIndex
                    )
                )
            }
            is FormEvent.ShowLoadAnswersError -> {
                // Load-answer errors get a RetryActionCallback with kind 2 instead of the click
                // listener used for ShowError.
                fragment.showErrorSnackbarWithAction(action.e, RetryActionCallback(2, fragment))
            }
        }
    }
}

package app.ui.bankaccount

import app.model.Country
import app.settings.telrania.TelraNiaFormState
import app.settings.telrania.TelraNiaFormViewModel
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

/**
 * Returns a callback that writes the edited bank name into a copy of bankDetails and hands it to
 * action.
 */
@Suppress("ktlint:standard:function-naming")
internal fun FormField(bankDetails: BankDetails, action: (BankDetails) -> Unit) =
    { bankName: String ->
        action(bankDetails.copy(bankName = bankName))
    }

/**
 * Form validity is read when the callback runs, from the view model, not from the copied state.
 */
@Suppress("ktlint:standard:function-naming")
internal fun MailingCountryUpdate(country: Country?, viewModel: TelraNiaFormViewModel) =
    { state: TelraNiaFormState ->
        state.copy(mailingCountryCode = country?.code, isFormValid = viewModel.isFormValid())
    }

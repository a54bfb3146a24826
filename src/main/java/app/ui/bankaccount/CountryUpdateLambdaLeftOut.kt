package app.ui.bankaccount

import app.model.Country
import app.settings.telrania.TelraNiaFormState
import app.settings.telrania.TelraNiaFormViewModel

// ResidenceCountryUpdate (from AmountInputLambda.kt) and MailingCountryUpdate (from
// FormFieldLambda.kt), moved here unchanged: nothing calls them and they name
// TelraNiaFormState.residenceCountryCode/mailingCountryCode/isFormValid, Country.code and
// TelraNiaFormViewModel.isFormValid of another version of the W-8BEN form that the tree lacks, so
// this file stays out of the build.

/**
 * A null country clears residenceCountryCode; validity comes from the view model at call time.
 */
@Suppress("ktlint:standard:function-naming")
internal fun ResidenceCountryUpdate(country: Country?, viewModel: TelraNiaFormViewModel) =
    { state: TelraNiaFormState ->
        state.copy(residenceCountryCode = country?.code, isFormValid = viewModel.isFormValid())
    }

/**
 * Form validity is read when the callback runs, from the view model, not from the copied state.
 */
@Suppress("ktlint:standard:function-naming")
internal fun MailingCountryUpdate(country: Country?, viewModel: TelraNiaFormViewModel) =
    { state: TelraNiaFormState ->
        state.copy(mailingCountryCode = country?.code, isFormValid = viewModel.isFormValid())
    }

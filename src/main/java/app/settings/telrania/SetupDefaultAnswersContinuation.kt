/*
 * Fills the form state with default answers taken from the view model's user, then resets that
 * state after a short pause. When a user is present, it builds a TelraNiaForm from that user and
 * stores it on the view model. It then copies the form's fields into state, along with the user's
 * nationality, birthday and address country. The delayed reset runs whether or not a user exists.
 */
package app.settings.telrania

import com.bravenor.domain.model.w8benform.TelraNiaForm
import formats.DateFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay

class SetupDefaultAnswersContinuation(private val viewModel: TelraNiaFormViewModel) {
    suspend operator fun invoke() {
        val user = viewModel.user
        if (user != null) {
            viewModel.form = TelraNiaForm(user)
            viewModel.setState {
                val form = viewModel.form

                // The residence, tax residence and tax payee countries all take
                // user.address.country; the remaining answers come from the new form.
                copy(
                    ownerName = form?.ownerName,
                    ownerCountryOfCitizenship = user.nationality?.name,
                    ownerDateOfBirth = DateTimeFormatter.ofPattern(DateFormats.datePattern)
                        .withZone(ZoneId.of("UTC"))
                        .format(user.birthday),
                    residenceAddressCountry = user.address.country,
                    residenceAddressStreet = viewModel.form?.residenceAddressStreet,
                    residenceAddressCity = viewModel.form?.residenceAddressCity,
                    residenceAddressState = viewModel.form?.residenceAddressState,
                    residenceAddressPostalCode = viewModel.form?.residenceAddressPostalCode,
                    taxResidenceCountry = user.address.country,
                    taxId = viewModel.form?.taxId,
                    usTaxId = viewModel.form?.usTaxId,
                    usTinType = viewModel.form?.usTaxType,
                    taxPayeeCountry = user.address.country,
                    nameOfSigner = viewModel.form?.nameOfSigner,
                    signingDate = viewModel.form?.signingDate
                        ?.let {
                            // signingDate stays null when the form has none; otherwise it is
                            // formatted in UTC with the same pattern as the birthday.
                            DateTimeFormatter.ofPattern(DateFormats.datePattern)
                                .withZone(ZoneId.of("UTC"))
                                .format(it)
                        },
                    isFormEnabled = true,
                    isSubmitButtonEnabled = form?.isFormFilled() == true,
                    isSubmitButtonVisible = true
                )
            }
        }

        delay(200L)
        // After the 200 ms pause, ResettableStateSelector.BY_RESET is applied to the current state
        // and its result is cast back to TelraNiaFormState.
        viewModel.setState { ResettableStateSelector.BY_RESET(this) as TelraNiaFormState }
    }
}

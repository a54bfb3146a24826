/*
 * Loads a saved form into the TelraNiaFormViewModel. It stores the form, turns each country id
 * into a country through countries.findById and hands the mailing address to
 * updateResidenceAddress. It then writes every field into one state copy marked as prefilled.
 * After a 200 ms suspension it applies a second setState through ResettableStateSelector.BY_RESET.
 * A null form still runs the whole path, which leaves most fields null and the flags at their
 * defaults.
 */
package app.settings.telrania

import app.model.findById
import com.bravenor.domain.model.w8benform.TelraNiaForm
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import formats.DateFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay

suspend fun TelraNiaFormViewModel.setupDefaultAnswersFromPrefilledForm(
    form: TelraNiaForm?,
    isTaxIdVisible: Boolean,
) {
    // The raw form is stored on the view model before any state update.
    this.form = form

    val ownerCountryOfCitizenship =
        form?.ownerCountryOfCitizenshipId?.let { countries.findById(it) }

    val residenceAddressCountry = form?.residenceAddressCountryId?.let { countries.findById(it) }

    val taxResidenceCountry = form?.taxResidenceCountryId?.let { countries.findById(it) }

    val taxPayeeCountry = form?.taxPayeeCountryId?.let { countries.findById(it) }

    val isMailingAddressSameAsResidence =
        form?.isMailingAddressSameAsResidence ?: false

    // When the form marks the mailing address as the residence address, mailingAddressCountryId is
    // ignored and the residence country is reused.
    val mailingAddressCountry = if (isMailingAddressSameAsResidence) {
        residenceAddressCountry
    } else {
        form?.mailingAddressCountryId?.let { countries.findById(it) }
    }

    // The mailing street is passed as the address line, and a missing country becomes "" rather than null.
    updateResidenceAddress(
        MailingAddressItem(
            isSameAddress = isMailingAddressSameAsResidence,
            countryName = mailingAddressCountry?.name.orEmpty(),
            addressLine = form?.mailingAddressStreet,
            city = form?.mailingAddressCity,
            state = form?.mailingAddressState,
            postalCode = form?.mailingAddressPostalCode
        )
    )

    // isMailingAddressVisible is the inverse of the same-address flag and is true for a null form.
    // isNotQualifyingForUSTaxBenefits and isUserCertified default to false.
    setState {
        copy(
            ownerName = form?.ownerName,
            ownerCountryOfCitizenship = ownerCountryOfCitizenship?.name,
            ownerDateOfBirth = form?.ownerDateOfBirth
                ?.run {
                    // Dates are formatted in UTC with the shared pattern. The form's own date is
                    // used first, and the user's birthday only when the form is null or has no
                    // date of birth.
                    DateTimeFormatter.ofPattern(DateFormats.datePattern)
                        .withZone(ZoneId.of("UTC"))
                        .format(this)
                }
                ?: user?.birthday
                    ?.run {
                        DateTimeFormatter.ofPattern(DateFormats.datePattern)
                            .withZone(ZoneId.of("UTC"))
                            .format(this)
                    },
            residenceAddressCountry = residenceAddressCountry?.name,
            residenceAddressStreet = form?.residenceAddressStreet,
            residenceAddressCity = form?.residenceAddressCity,
            residenceAddressState = form?.residenceAddressState,
            residenceAddressPostalCode = form?.residenceAddressPostalCode,
            mailingAddressCountry = mailingAddressCountry?.name,
            mailingAddressStreet = form?.mailingAddressStreet,
            mailingAddressCity = form?.mailingAddressCity,
            mailingAddressState = form?.mailingAddressState,
            mailingAddressPostalCode = form?.mailingAddressPostalCode,
            taxResidenceCountry = taxResidenceCountry?.name,
            taxId = if (isTaxIdVisible) {
                // When the tax id is hidden, both tax ids become "" instead of null, so no saved
                // id reaches the state.
                form?.taxId
            } else {
                ""
            },
            usTaxId = if (isTaxIdVisible) {
                form?.usTaxId
            } else {
                ""
            },
            usTinType = form?.usTaxType,
            taxPayeeCountry = taxPayeeCountry?.name,
            nameOfSigner = form?.nameOfSigner,
            signature = when (formType) {
                // A submitted form falls back to nameOfSigner when it has no signature. A form
                // being filled keeps only the signature typed into it.
                TelraNiaFormType.SUBMITTED -> form?.run { signature ?: nameOfSigner }
                else -> form?.signature
            },
            signingDate = form?.signingDate
                ?.let { signingDate ->
                    DateTimeFormatter.ofPattern(DateFormats.datePattern)
                        .withZone(ZoneId.of("UTC"))
                        .format(signingDate)
                },
            isInProgress = false,
            isFormPrefilled = true,
            isMailingAddressVisible =
                form?.isMailingAddressSameAsResidence?.not() ?: true,
            isNotQualifyingForUSTaxBenefits =
                form?.isNotQualifyingForUSTaxBenefits ?: false,
            isUserCertified = form?.isUserCertified ?: false,
        )
    }

    // The second setState runs only after this pause. If the coroutine is cancelled during the
    // delay, the second update never happens.
    delay(200L)

    // The current state goes through BY_RESET and the result is cast back, so any other return
    // type throws.
    setState { ResettableStateSelector.BY_RESET(this) as TelraNiaFormState }
}

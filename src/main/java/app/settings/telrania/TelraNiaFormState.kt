/*
 * Holds one immutable snapshot of a form: nullable text values for the owner, residence and
 * mailing addresses, tax identifiers and signing, plus boolean flags for progress, submission,
 * visibility and per-field ASCII error messages. Being a data class, it is changed through copy()
 * with named fields, and equality compares every property, so two snapshots holding the same
 * values are equal.
 */
package app.settings.telrania

import com.bravenor.ui.settings.telrania.model.TelraNiaFormType

/**
 * Built with defaults only, a state starts in progress, with every text value null, the submit
 * button hidden and disabled, the mailing address hidden and every ASCII error hidden, while the
 * signature counts as valid and the form as enabled, since isSignatureValid and isFormEnabled
 * default to true.
 */
data class TelraNiaFormState(
    val formType: TelraNiaFormType = TelraNiaFormType.DEFAULT,
    val ownerName: String? = null,
    val ownerCountryOfCitizenship: String? = null,
    val ownerDateOfBirth: String? = null,
    val residenceAddressCountry: String? = null,
    val residenceAddressStreet: String? = null,
    val residenceAddressCity: String? = null,
    val residenceAddressState: String? = null,
    val residenceAddressPostalCode: String? = null,
    val mailingAddressCountry: String? = null,
    val mailingAddressStreet: String? = null,
    val mailingAddressCity: String? = null,
    val mailingAddressState: String? = null,
    val mailingAddressPostalCode: String? = null,
    val taxResidenceCountry: String? = null,
    val taxId: String? = null,
    val usTaxId: String? = null,
    val usTinType: String? = null,
    val taxPayeeCountry: String? = null,
    val nameOfSigner: String? = null,
    val signature: String? = null,
    val signingDate: String? = null,
    val isInProgress: Boolean = true,
    val isFormPrefilled: Boolean = false,
    val isAllNecessaryDataLoaded: Boolean = false,
    val isSubmitButtonEnabled: Boolean = false,
    val isSubmitButtonVisible: Boolean = false,
    val isMailingAddressVisible: Boolean = false,
    val isNotQualifyingForUSTaxBenefits: Boolean = false,
    val isUserCertified: Boolean = false,
    val isSignatureValid: Boolean = true,
    val isFormEnabled: Boolean = true,
    val isResidenceAddressStreetAsciiErrorVisible: Boolean = false,
    val isResidenceAddressCityAsciiErrorVisible: Boolean = false,
    val isResidenceAddressStateAsciiErrorVisible: Boolean = false,
    val isResidenceAddressPostalCodeAsciiErrorVisible: Boolean = false,
    val isMailingAddressLineAsciiErrorVisible: Boolean = false,
    val isMailingAddressCityAsciiErrorVisible: Boolean = false,
    val isMailingAddressStateAsciiErrorVisible: Boolean = false,
    val isMailingAddressPostalCodeAsciiErrorVisible: Boolean = false,
    val isTaxInfoUsTinAsciiErrorVisible: Boolean = false,
    val isTaxInfoResidenceTinAsciiErrorVisible: Boolean = false
)

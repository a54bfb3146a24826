package register.lead.step3

import app.phone.PhoneNumberError

/**
 * Immutable UI state of the third lead registration step.
 */
data class LeadStep3State(
    val countryCode: String = "",
    val language: String = "",
    val wallet: String = "",
    val showEmailError: Boolean = false,
    val showEmailValid: Boolean = false,
    val phoneNumberError: PhoneNumberError = PhoneNumberError(false, false, false),
    val isNextButtonEnabled: Boolean = false,
    val isInProgress: Boolean = true,
    val isAddressLineValid: Boolean = true,
    val isStreetNumberVisible: Boolean = true,
    val isStreetNumberValid: Boolean = true,
    val isStreetNumberNotAvailable: Boolean = false,
    val isCityValid: Boolean = true,
    val isStateValid: Boolean = true,
    val isPostalCodeValid: Boolean = true,
    val isInputLengthValid: Boolean = true,
    val riskWarning: String = "",
    val registrationPart1Steps: Int = 6,
)

/*
 * Holds everything the KYC update form shows: a loading flag, which proof-of-address slots and
 * buttons appear, the two documents, the address, phone and TIN values, and an error flag for each
 * checked field.
 */
package misalio

import app.phone.PhoneNumberError
import com.bravenor.domain.model.document.Document

/**
 * Defaults describe the screen before loading: isInProgress is true, every error is false, there
 * is no document, the street number is visible and the TIN segment is hidden. Updates use copy, so
 * any field not named keeps its value.
 */
data class MisaLioState(
    val isInProgress: Boolean = true,
    val isFirstProofOfAddressVisible: Boolean = false,
    val isAddProofButtonVisible: Boolean = false,
    val isSecondProofOfAddressVisible: Boolean = false,
    val isNextButtonEnabled: Boolean = false,
    val firstProofOfAddress: Document? = null,
    val secondProofOfAddress: Document? = null,
    val daysUntilUpdate: String? = null,
    val countryOfResidence: String? = null,
    val email: String? = null,
    val phoneCountryCode: String? = null,
    val phoneNumberError: PhoneNumberError = PhoneNumberError(
        isInvalidInput = false,
        isInvalidLength = false,
        isInvalidNumber = false,
    ),
    val addressLine: String? = null,
    val isAddressLineError: Boolean = false,
    val isStreetNumberVisible: Boolean = true,
    val streetNumber: String? = null,
    val isStreetNumberError: Boolean = false,
    val isStreetNumberNotAvailable: Boolean = false,
    val addressCity: String? = null,
    val isAddressCityError: Boolean = false,
    val addressState: String? = null,
    val isAddressStateError: Boolean = false,
    val addressPostalCode: String? = null,
    val isAddressPostalCodeError: Boolean = false,
    val phoneNumber: String? = null,
    val tinNumber: String? = null,
    val isTinNumberError: Boolean = false,
    val isTinSegmentVisible: Boolean = false,
)

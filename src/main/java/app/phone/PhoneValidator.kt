package app.phone

import android.text.TextUtils

/**
 * Checks a typed phone number: blank, then non-digits, then a length over 32 characters.
 * The result names do not match their meaning: VerificationVerified marks non-digit input and
 * VerificationPending marks a too-long number.
 */
class PhoneValidator {

    fun validate(phoneNumber: String): PhoneValidationResult = when {
        phoneNumber.isBlank() -> PhoneValidationResult.Empty
        !TextUtils.isDigitsOnly(phoneNumber) -> PhoneValidationResult.VerificationVerified
        phoneNumber.length > 32 -> PhoneValidationResult.VerificationPending
        else -> PhoneValidationResult.ValidPhoneResult
    }

    operator fun invoke(phoneNumber: String): PhoneValidationResult = validate(phoneNumber)

    sealed class PhoneValidationResult {
        object Empty : PhoneValidationResult()
        object VerificationVerified : PhoneValidationResult()
        object VerificationPending : PhoneValidationResult()
        object ValidPhoneResult : PhoneValidationResult()
    }
}

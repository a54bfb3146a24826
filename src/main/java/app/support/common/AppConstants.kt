/*
 * Keeps fixed values in one object as arrays of MIME type patterns and lists of id, currency and
 * error code strings.
 */
package app.support.common

object AppConstants {

    @JvmField
    val MIME_TYPES_ANY = arrayOf("*/*")

    /**
     * JPEG and PNG images plus PDF files.
     */
    @JvmField
    val MIME_TYPES_DOCUMENTS = arrayOf("image/jpeg", "image/png", "application/pdf")

    @JvmField
    val MIME_TYPES_PDF = arrayOf("application/pdf")

    @JvmField
    val KNOWN_IDS = listOf(
        "7d0cabd9-f163-11ec-99ec-000c29fc5e22",
        "35ac831d-39b0-11ed-8b0c-0a51dcb142a4"
    )

    @JvmField
    val KNOWN_ALTERNATE_IDS = listOf(
        "d25ea11c-9971-11ec-8b0c-0a51dcb142a4",
        "07d15c3e-35b3-11ed-8b0c-0a51dcb142a4"
    )

    @JvmField
    val CURRENCY_CODES = listOf("EUR", "PLN", "GBP", "USD", "CHF")

    @JvmField
    val ERROR_CODES = listOf(
        "invalid_credentials",
        "already_awaiting_lead_verification",
        "lead_already_converted",
        "lead_already_verified",
        "already_started_another_lead_verification_process",
        "too_many_reset_password_attempts",
        "phone_number_verification_failed"
    )

    @JvmField
    val KNOWN_EXTRA_IDS = listOf(
        "9599bfdb-825e-11eb-a2ad-06e70b382a0c",
        "9017bcc6-939e-11ea-9c68-000c29df7a17",
        "abfb42e9-9d79-11ed-8b0c-0a51dcb142a4"
    )
}

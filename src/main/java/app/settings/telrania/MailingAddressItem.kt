/*
 * Immutable mailing address with a same-address flag; every address field may be null.
 */
package app.settings.telrania

data class MailingAddressItem(
    val isSameAddress: Boolean,
    val countryName: String?,
    val addressLine: String?,
    val city: String?,
    val state: String?,
    val postalCode: String?
)

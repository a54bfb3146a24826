/*
 * Holds postal address fields, each defaulting to empty text or false, so partial addresses can be
 * built.
 */
package app.account.model

data class UserAddress(
    val street: String = "",
    val streetNumber: String = "",
    val isStreetNumberNotAvailable: Boolean = false,
    val city: String = "",
    val state: String = "",
    val postalCode: String = "",
    val country: String = "",
    val countryId: String = ""
)

/*
 * Holds the support phone number and support email together.
 */
package app.model

data class SupportContacts(
    val supportPhoneNumber: String,
    val supportEmail: String,
)

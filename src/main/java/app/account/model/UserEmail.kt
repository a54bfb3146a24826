/*
 * Holds one email address and whether it is the primary one.
 */
package app.account.model

data class UserEmail(
    val address: String,
    val isPrimary: Boolean
)

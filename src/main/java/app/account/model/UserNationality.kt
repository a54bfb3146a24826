/*
 * Immutable value holding a nationality's id, name and primary flag.
 */
package app.account.model

data class UserNationality(
    val id: String,
    val name: String,
    val isPrimary: Boolean
)

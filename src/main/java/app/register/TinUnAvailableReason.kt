/*
 * Holds a numeric id and a display name for one reason.
 */
package app.register

data class TinUnAvailableReason(
    val id: Int,
    val name: String
)

/*
 * Holds a main IB scheme's integer id and its name.
 */
package app.account.model

data class MainIbScheme(
    val id: Int,
    val name: String
)

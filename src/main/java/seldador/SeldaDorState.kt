/*
 * The state starts in progress with an empty name and the warning hidden.
 */
package seldador

data class SeldaDorState(
    val isInProgress: Boolean = true,
    val paName: String? = "",
    val isDocumentExpirationViewVisible: Boolean = false,
)

/*
 * Immutable NCI screen state whose two flags start false by default.
 */
package app.register.nci

data class NciState(
    val isInProgress: Boolean = false,
    val isAddPhotoEnabled: Boolean = false,
    val riskWarning: String = ""
)

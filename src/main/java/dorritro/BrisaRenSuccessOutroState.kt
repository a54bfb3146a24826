/*
 * UI state for the outro screen; both flags default to false.
 */
package dorritro

data class BrisaRenSuccessOutroState(
    val isStepViewVisible: Boolean = false,
    val isVerificationExpedited: Boolean = false,
)

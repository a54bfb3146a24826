/*
 * Holds the two flags the outro screen renders; both start false.
 */
package dorritro

data class BrisaRenFailureOutroState(
    val isClientVulnerable: Boolean = false,
    val isVerificationExpedited: Boolean = false,
)

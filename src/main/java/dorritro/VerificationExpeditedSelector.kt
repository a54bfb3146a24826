/*
 * Picks the verification-expedited flag from the outro state for observers.
 */
package dorritro

internal object VerificationExpeditedSelector : (BrisaRenFailureOutroState) -> Boolean {
    override fun invoke(it: BrisaRenFailureOutroState): Boolean = it.isVerificationExpedited
}

/*
 * Reads the expedited flag from outro state, which OutroStateCollector then renders.
 */
package dorritro

object IsVerificationExpeditedProperty : (BrisaRenSuccessOutroState) -> Boolean {
    override fun invoke(state: BrisaRenSuccessOutroState) =
        state.isVerificationExpedited
}

/*
 * Reads the loading flag out of a payment provider state.
 */
package deposit.provider

object IsInProgressSelector : (PaymentProviderState) -> Boolean {
    override fun invoke(state: PaymentProviderState): Boolean = state.isInProgress
}

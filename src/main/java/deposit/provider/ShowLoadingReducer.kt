/*
 * A state reducer that sets the in-progress flag and copies every other field unchanged.
 */
package deposit.provider

object ShowLoadingReducer : (PaymentProviderState) -> PaymentProviderState {
    override fun invoke(state: PaymentProviderState): PaymentProviderState {
        return state.copy(isInProgress = true)
    }
}

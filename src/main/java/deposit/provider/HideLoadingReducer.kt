/*
 * A state reducer that clears the in-progress flag and copies every other field unchanged.
 */
package deposit.provider

object HideLoadingReducer : (PaymentProviderState) -> PaymentProviderState {
    override fun invoke(state: PaymentProviderState): PaymentProviderState {
        return state.copy(isInProgress = false)
    }
}

/*
 * Turns each destination emitted by the view model into the matching call on the hosting fragment,
 * so navigation and error display stay in fragment subclasses.
 */
package deposit.provider

import ui.util.showErrorSnackbarWithAction

class PaymentProviderActionHandler(
    private val fragment: PaymentProviderBaseFragment,
) : (PaymentProviderDestination) -> Unit {
    override fun invoke(action: PaymentProviderDestination) {
        when (action) {
            is PaymentProviderDestination.ShowError -> {
                // The snackbar's action calls onProvidersRefreshed, letting the subclass retry
                // after an error.
                fragment.showErrorSnackbarWithAction(action.e) { fragment.onProvidersRefreshed() }
            }

            is PaymentProviderDestination.NavigateToLiveChat -> {
                fragment.onTransferRequested(action.visitorName, action.visitorEmail, action.groupId)
            }

            is PaymentProviderDestination.NavigateToTransaction -> {
                // onProviderAgentChanged accepts a null agent, while onProviderSelected below
                // requires one.
                fragment.onProviderAgentChanged(
                    paymentProvider = action.paymentProvider,
                    paymentAgent = action.paymentAgent,
                )
            }

            is PaymentProviderDestination.NavigateToAgentConfirmation -> {
                fragment.onProviderSelected(
                    paymentProvider = action.paymentProvider,
                    paymentAgent = action.paymentAgent,
                )
            }
        }
    }
}

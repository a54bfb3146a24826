/*
 * Turns a primary-button click on the withdraw screen's alert sheet into navigation to the payment
 * failure destination, carrying over the fragment's providerTarget and walletFlow arguments; any
 * other dialog result is ignored.
 */
package app.payment.webview

import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.payment.paymentwebview.WithdrawPaymentWebViewDirections
import com.bravenor.ui.payment.paymentwebview.WithdrawPaymentWebViewFragment
import ui.util.navigateWhenResumed

class WithdrawAlertNavigateHandler(
    private val fragment: WithdrawPaymentWebViewFragment,
) : (AlertSheetDialog.ResultAction) -> Unit {

    override fun invoke(action: AlertSheetDialog.ResultAction) {
        when (action) {
            is AlertSheetDialog.ResultAction.PrimaryButtonClicked -> {
                // Only providerTarget and walletFlow are forwarded; the transaction, url and form
                // held in the fragment's arguments are not passed to the failure destination.
                fragment.navigateWhenResumed(
                    WithdrawPaymentWebViewDirections.ActionPaymentFailure(
                        providerTarget = fragment.args.providerTarget,
                        walletFlow = fragment.args.walletFlow
                    )
                )
            }
            else -> Unit // no-op
        }
    }

}

/*
 * Reacts to the result of the alert sheet on the withdraw web view screen by choosing where to
 * navigate, based on the walletFlow argument of the fragment it was built with.
 */
package app.payment.webview

import app.ui.directions.DialogDirections
import app.wallet.PaymentMethodType
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.payment.paymentwebview.WithdrawPaymentWebViewFragment
import ui.util.navigateWhenResumed

/**
 * Handles the result of the [AlertSheetDialog] shown by [WithdrawPaymentWebViewFragment]:
 * when its primary button is clicked, navigates on depending on the wallet flow.
 */
class WithdrawAlertActionHandler(
    private val fragment: WithdrawPaymentWebViewFragment,
) : (AlertSheetDialog.ResultAction) -> Unit {

    override fun invoke(action: AlertSheetDialog.ResultAction) {
        // Only a primary-button click leads anywhere; every other result action falls into the
        // else branch and leaves the screen as it is.
        when (action) {
            is AlertSheetDialog.ResultAction.PrimaryButtonClicked -> {
                // The Int walletFlow argument is mapped to a PaymentMethodType, and each of its
                // three handled values opens a different destination.
                when (PaymentMethodType.fromValue(fragment.args.walletFlow)) {
                    PaymentMethodType.WALLET -> {
                        fragment.navigateWhenResumed(DialogDirections.Dashboard(false))
                    }
                    PaymentMethodType.IB_WALLET -> {
                        fragment.navigateWhenResumed(DialogDirections.progressDialog())
                    }
                    PaymentMethodType.PA_WALLET -> {
                        fragment.navigateWhenResumed(DialogDirections.blockingDialog())
                    }
                }
            }
            else -> Unit // no-op
        }
    }

}

/*
 * Turns each step-one action into a UI effect on the fragment it was given: navigating to step
 * two, showing an error snackbar, or opening one of two dialogs. Because it is a function from
 * PaTransferStep1Action to Unit, whatever emits these actions can invoke it directly.
 */
package solbeTec

import com.bravenor.R
import com.bravenor.ui.payment.aldetia.step1.NavArgs
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment

import app.ui.directions.DialogDirections

import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

internal class ActionHandler(
    private val fragment: PaTransferStep1Fragment
) : (PaTransferStep1Action) -> Unit {

    override fun invoke(action: PaTransferStep1Action) {
        when (action) {
            is PaTransferStep1Action.NavigateToStep2 -> {
                // The wallet comes from the fragment's own navigation arguments and goes forward
                // together with the three client fields carried by the action.
                fragment.navigateWhenResumed(
                    NavArgs.Step2(
                        wallet = fragment.navArgs.wallet,
                        clientWalletName = action.clientWalletName,
                        clientName = action.clientName,
                        clientWalletId = action.clientWalletId,
                    )
                )
            }
            is PaTransferStep1Action.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is PaTransferStep1Action.Dismiss -> {
                // Dismiss does not navigate away. It opens an alert dialog keyed
                // "dialog_rc_cancel_pa_transfer", whose title and button labels come from string
                // resources.
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        "dialog_rc_cancel_pa_transfer",
                        fragment.getString(R.string.rc_discard_transfer_dialog_title),
                        null,
                        null,
                        R.string.rc_discard_transfer_dialog_positive_btn,
                        R.string.rc_cancel_transfer_dialog_negative_btn,
                        false,
                        null,
                    )
                )
            }
            is PaTransferStep1Action.CancelTransfer -> {
                // CancelTransfer opens the blocking dialog and passes it no arguments.
                fragment.navigateWhenResumed(DialogDirections.blockingDialog())
            }
        }
    }
}

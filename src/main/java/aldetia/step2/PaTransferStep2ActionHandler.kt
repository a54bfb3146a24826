/*
 * Turns each step-two action into a fragment effect. The cancel and file-size cases open an alert
 * dialog through the generated directions, review opens with the transaction item, and errors show
 * as a snackbar. Each navigation goes through navigateWhenResumed on the fragment this handler
 * holds.
 */
package aldetia.step2

import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Directions
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.R
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class PaTransferStep2ActionHandler(
    private val fragment: PaTransferStep2Fragment
) : (PaTransferStep2Action) -> Unit {

    override fun invoke(action: PaTransferStep2Action) {
        when (action) {
            is PaTransferStep2Action.CancelDialogAction -> {
                val message = fragment.getString(R.string.pa_transfer_cancel_message)

                // This local shadows the action parameter for the rest of the branch. The request
                // code string travels with the dialog, so code that reads the dialog's result has
                // to use the same string.
                val action = PaTransferStep2Directions.alertDialog(
                    requestCode = "dialog_rc_cancel_pa_transfer",
                    title = message,
                    message = null,
                    primaryButtonRes = R.string.yes,
                    secondaryButtonRes = R.string.no
                )
                fragment.navigateWhenResumed(action)
            }

            is PaTransferStep2Action.NavigateToReview -> {
                fragment.navigateWhenResumed(
                    PaTransferStep2Directions.Review(action.item)
                )
            }

            is PaTransferStep2Action.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }

            is PaTransferStep2Action.FileTooLargeAction -> {
                val title = fragment.getString(R.string.transaction_received_pop_file_size)

                // The primary button offers a retake of the document, and the secondary button
                // uses the platform's cancel string.
                val action = PaTransferStep2Directions.alertDialog(
                    requestCode = "dialog_rc_file_too_large",
                    title = title,
                    message = fragment.getString(R.string.transaction_received_pop_max_size),
                    primaryButtonRes = R.string.document_scan_confirm_button_re_take,
                    secondaryButtonRes = android.R.string.cancel
                )
                fragment.navigateWhenResumed(action)
            }
        }
    }
}

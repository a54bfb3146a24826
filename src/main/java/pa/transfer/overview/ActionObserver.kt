/*
 * Turns each one-shot action from the transfer overview view model into a UI effect on its
 * fragment: the cancel dialog, navigation to the success screen with the transaction, an error
 * snackbar, the proof-of-payment handler, or going back up. It is a plain function object, so
 * whatever emits actions can call it once per action.
 */
package pa.transfer.overview

import androidx.navigation.fragment.findNavController
import app.jalnonor.filter.ViewClickHandler
import com.bravenor.ui.payment.aldetia.overview.PaTransferNavigation
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

internal class ActionObserver(
    private val fragment: PaTransferOverviewFragment
) : (PaTransferOverviewAction) -> Unit {

    override fun invoke(action: PaTransferOverviewAction) {
        // The branches cover every subclass of the sealed action type, so any new action needs a
        // branch here.
        when (action) {
            is PaTransferOverviewAction.ShowCancelDialog -> {
                val message = fragment.getString(2131952806)
                fragment.navigateWhenResumed(
                    PaTransferNavigation.createDialog(
                        requestCode = "dialog_rc_cancel_pa_transfer",
                        title = message,
                        message = null,
                        positiveButtonRes = 2131952216,
                        negativeButtonRes = 2131952215
                    )
                )
            }
            is PaTransferOverviewAction.NavigateToSuccess -> {
                val navController = fragment.findNavController()
                // The success screen gets the transaction carried by the action itself.
                navController.navigateSafely(
                    PaTransferNavigation.Success(action.transaction)
                )
            }
            is PaTransferOverviewAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is PaTransferOverviewAction.ShowProofOfPaymentInfo -> ViewClickHandler(4, fragment).onClick(null)
            is PaTransferOverviewAction.Close -> fragment.findNavController().navigateUp()
        }
    }
}

/*
 * Routes a dialog result to one of four screens by kind. It reads "key_request_code" from the
 * Bundle passed as second and casts target to the screen that kind serves. Kind 0 clears a pending
 * document item, while kinds 2 and 3 end a transfer in two different ways. Every other kind, 1
 * included, may open call support for a wallet. Each branch acts on one request code only, and
 * casts target only after that code matches.
 */
package document.overview.callbacks

import android.os.Bundle
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.payment.aldetia.overview.PaTransferOverviewFragment
import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import app.selranex.ui.SelraNexAction
import app.ui.directions.DialogDirections
import solbeTec.PaTransferStep1Action
import ui.util.navigateWhenResumed

/**
 * Handles fragment results of several screens and a position callback,
 * chosen by [kind].
 */
class DialogResultRouter(
    private val kind: Int,
    private val target: Any,
) : (Any?, Any?) -> Unit {

    /**
     * Kinds 0, 2, 3 and above expect a result Bundle in second; kind 1 (a c1.u_2 in first
     * and a callback in target) is in DialogResultRouterLibraryInternals.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as DocumentOverviewFragment
                // Every branch casts second to Bundle, so a null or non-Bundle second fails at
                // this cast whatever the request code.
                val req = (second as Bundle).getString("key_request_code")
                if (req == "55") {
                    fragment.viewModel.pendingItem = null
                }
            }
            2 -> {
                val req = (second as Bundle).getString("key_request_code")
                if (req == "dialog_rc_cancel_pa_transfer") {
                    val fragment = target as PaTransferOverviewFragment
                    fragment.navigateWhenResumed(DialogDirections.Dashboard())
                }
            }
            3 -> {
                val req = (second as Bundle).getString("key_request_code")
                if (req == "dialog_rc_cancel_pa_transfer") {
                    val fragment = target as PaTransferStep1Fragment
                    // Unlike kind 2, this branch does not navigate; it hands CancelTransfer to the
                    // step-1 viewModel as an action.
                    fragment.viewModel.sendAction(PaTransferStep1Action.CancelTransfer)
                }
            }
            else -> {
                val req = (second as Bundle).getString("key_request_code")
                if (req == "dialog_ib_wallet_restrictions") {
                    val fragment = target as SelraNexFragment
                    // With no wallet in supportContactsContainer nothing is sent; otherwise the
                    // wallet's supportPhoneNumber goes into NavigateToCallSupport.
                    fragment.viewModel.supportContactsContainer.wallet?.let {
                        fragment.viewModel.sendAction(
                            SelraNexAction.NavigateToCallSupport(
                                it.supportPhoneNumber,
                            ),
                        )
                    }
                }
            }
        }
    }
}

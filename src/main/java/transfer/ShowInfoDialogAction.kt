/*
 * Hides the keyboard, then opens an information dialog whose title and text are string resources,
 * using request code `dialog_rc_info`.
 */
package transfer

import com.bravenor.R
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.payment.transfer.TransferFragmentDirections
import app.ui.binding2.ExchangeTransferBinding
import ui.util.navigateWhenResumed

class ShowInfoDialogAction(
    private val fragment: TransferFragment,
    private val binding: ExchangeTransferBinding,
) : Function0<Unit> {
    override fun invoke() {
        fragment.hideKeyboard(binding)
        val title = fragment.getString(R.string.dialog_wallet_menu_ib_wallet_not_eligible_title)
        // Navigation goes through `navigateWhenResumed`, so the dialog is opened in step with the
        // fragment's resumed state rather than by navigating directly.
        fragment.navigateWhenResumed(
            TransferFragmentDirections.buildDialog(
                "dialog_rc_info",
                title,
                fragment.getString(R.string.dialog_wallet_menu_ib_wallet_not_eligible_text),
            )
        )
    }
}

/*
 * Handles a fragment result by leaving the transfer screen when the bundle's `key_request_code`
 * equals the cancel-transfer dialog code; the result key `p1` and all other codes are ignored.
 */
package transfer

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.payment.transfer.TransferFragment

class CancelTransferDialogListener(private val fragment: TransferFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(p1: String, bundle: Bundle) {
        val requestCode = bundle.getString("key_request_code")
        if (requestCode == "dialog_rc_cancel_transfer") {
            fragment.findNavController().navigateUp()
        }
    }
}

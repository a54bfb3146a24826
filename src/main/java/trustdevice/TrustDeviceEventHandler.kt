/*
 * Turns each event of the trust device view model into a fragment result, keyed as accepted or
 * declined, and then closes the dialog.
 */
package trustdevice

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bravenor.ui.twofactorauthlogin.trustdevice.TrustDeviceDialog

/**
 * Hands the answer back to the two-factor login screen and closes the sheet.
 */
class TrustDeviceEventHandler(
    private val dialog: TrustDeviceDialog,
) : (TrustDeviceViewModel.Event?) -> Unit {
    override fun invoke(event: TrustDeviceViewModel.Event?) {
        when (event) {
            is TrustDeviceViewModel.Event.Confirm ->
                dialog.setFragmentResult("rq_key_trust_device_accepted", bundleOf())
            is TrustDeviceViewModel.Event.Cancel ->
                dialog.setFragmentResult(
                    "rq_key_trust_device_declined",
                    bundleOf("key_is_opted_out" to event.isOptedOut),
                )
            // A null event returns early, so no result is posted and the sheet stays open.
            null -> return
        }
        // This is reached only for Confirm or Cancel, after the result is set.
        dialog.dismiss()
    }
}

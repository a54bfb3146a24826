/*
 * Acts on a dialog result Bundle according to its "key_request_code" string, and kind decides what
 * target is. Kind 0 treats target as a DocumentOverviewFragment and changes its viewModel. Every
 * other kind treats it as a TransferOverviewFragment and may send it to the dashboard. Target is
 * cast only inside the branch that runs.
 */
package document.overview.callbacks

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed

/**
 * Handles fragment result callbacks for dialogs in [DocumentOverviewFragment]
 * and [TransferOverviewFragment].
 */
class DialogResultHandler(
    private val kind: Int,
    private val target: Fragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = target as DocumentOverviewFragment
                // Code "55" clears pendingItem and "52" calls reportNciState; any other code, or a
                // missing one, does nothing.
                val req = bundle.getString("key_request_code")
                when (req) {
                    "55" -> fragment.viewModel.pendingItem = null
                    "52" -> fragment.viewModel.reportNciState()
                }
            }
            else -> {
                val req = bundle.getString("key_request_code")
                // Only this code acts, and only then is target cast and told to navigate to
                // Dashboard(false).
                if (req == "dialog_rc_cancel_transfer") {
                    val fragment = target as TransferOverviewFragment
                    fragment.navigateWhenResumed(DialogDirections.Dashboard(false))
                }
            }
        }
    }
}

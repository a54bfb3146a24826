/*
 * Handles dialog results by host fragment type, reading the code from key_request_code and
 * ignoring the request key. On the intro screen a skip answer opens the dashboard at accounts; on
 * the payment transfer step a cancel answer opens a blocking dialog; any other code or fragment
 * does nothing.
 */
package document.intro

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Directions
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import app.ui.directions.DialogDirections
import com.bravenor.ui.register.document.intro.DocumentIntroFragment
import ui.util.navigateWhenResumed
import kotlin.Unit

internal class SkipDialogResultListener(
    private val fragment: Fragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (fragment) {
            is DocumentIntroFragment -> {
                val key = bundle.getString("key_request_code")

                // Request code set by the intro effect handler's skip dialog.
                if (key == "dialog_rc_skip") {
                    fragment.navigateWhenResumed(
                        directions = DialogDirections.Dashboard(navigateToAccounts = true)
                    )
                }
            }
            is PaTransferStep2Fragment -> {
                val key = bundle.getString("key_request_code")

                if (key == "dialog_rc_cancel_pa_transfer") {
                    fragment.navigateWhenResumed(
                        directions = DialogDirections.blockingDialog()
                    )
                }
            }
        }
    }
}

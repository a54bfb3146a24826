/*
 * Handles results from the reset dialogs by reading the request code from the result bundle: the
 * success dialog leads to navigation through the nav controller, and the too-many-attempts dialog
 * opens an e-mail to support.
 */
package ui.reset

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.bravenor.ui.reset.ResetFragment
import ui.util.composeEmail
import ui.util.navigateSafely

class ResetDialogResultListener(private val fragment: ResetFragment) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        // requestKey is ignored; the dialog is identified only by the code under key_request_code,
        // and a missing or unknown code does nothing.
        val requestCode: String? = bundle.getString("key_request_code")

        when (requestCode) {
            "dialog_rc_reset_success" -> {
                val navController = fragment.findNavController()
                navController.navigateSafely(ActionOnlyNavDirections(2131297458))
            }
            "dialog_rc_reset_too_many_attempts" -> {
                fragment.composeEmail(email = "support@broker.example")
            }
        }
    }
}

/*
 * Handles a fragment result for the phone actions dialog by reading the request code from the
 * bundle and sending the matching phone action, built from the view model's current phone number,
 * to that view model.
 */
package app.ui.click

import android.os.Bundle
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog

class PhoneResultListener (
    val dialog: PhoneActionsDialog,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {

        // A missing code, or a code not listed below, sends nothing.
        bundle.getString("key_request_code")?.let { result ->
            when(result) {
                "phone_100" -> {
                    dialog.viewModel.sendAction(PhoneAction.SetPhoneAsPrimary(dialog.viewModel.phoneNumber))
                }
                "phone_101" -> {
                    dialog.viewModel.sendAction(PhoneAction.DeletePhone(dialog.viewModel.phoneNumber))
                }
                "phone_102" -> {
                    dialog.viewModel.sendAction(PhoneAction.VerifyPhone(dialog.viewModel.phoneNumber))
                }
            }
        }
    }
}

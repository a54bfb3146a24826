/*
 * Turns each PhoneAction into dialog behaviour. DismissDialog, ResendCode and RetryVerification,
 * which the click listeners send from a PhoneActionsDialog, open a request dialog with a fixed
 * request key and a string resource. The set-primary, verify and delete actions return the phone
 * number to the caller as a fragment result and then close the dialog.
 */
package app.ui.click

import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import androidx.fragment.app.setFragmentResult
import androidx.core.os.bundleOf

public class PhoneActionResultHandler(@JvmField public val dialog: PhoneActionsDialog) :
    Function1<PhoneAction, Unit> {

    override fun invoke(action: PhoneAction) {
        when (action) {
            is PhoneAction.DismissDialog -> dialog.showRequestDialog(
                "phone_100",
                2131952938,
            )
            is PhoneAction.ResendCode -> dialog.showRequestDialog(
                "phone_101",
                2131952936,
            )
            is PhoneAction.RetryVerification -> dialog.showRequestDialog(
                "phone_102",
                2131952940,
            )
            is PhoneAction.SetPhoneAsPrimary -> {
                val bundle = bundleOf("key_phone_number" to action.phoneNumber)
                // The result is set before dismiss, while the dialog is still attached. Each of
                // the three actions uses its own request key, and all of them put the number under
                // key_phone_number.
                dialog.setFragmentResult("rq_key_phone_set_primary", bundle)
                dialog.dismiss()
            }
            is PhoneAction.VerifyPhone -> {
                val bundle = bundleOf("key_phone_number" to action.phoneNumber)
                dialog.setFragmentResult("rq_key_phone_verify", bundle)
                dialog.dismiss()
            }
            is PhoneAction.DeletePhone -> {
                val bundle = bundleOf("key_phone_number" to action.phoneNumber)
                dialog.setFragmentResult("rq_key_phone_delete", bundle)
                dialog.dismiss()
            }
        }
    }
}

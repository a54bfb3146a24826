/*
 * Turns reset-password actions into a back-stack result stored under the dialog's request code,
 * then closes the dialog. Success maps to Result.Done, and failure maps to Result.Error carrying
 * the exception.
 */
package account.resetpassword

import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import com.bravenor.ui.dashboard.account.settings.AccountResetPasswordDialog
import ui.util.setBackStackResult

class ResetPasswordActionHandler(private val dialog: AccountResetPasswordDialog) : (ResetPasswordAction) -> Unit {

    override fun invoke(action: ResetPasswordAction) {
        when (action) {
            is ResetPasswordAction.ShowSuccess -> findNavController(dialog).setBackStackResult(
                dialog.args.requestCode,
                AccountResetPasswordDialog.Result.Done
            ).also { dialog.dismissDialog() }

            is ResetPasswordAction.ShowError -> findNavController(dialog).setBackStackResult(
                dialog.args.requestCode,
                AccountResetPasswordDialog.Result.Error(action.e)
            ).also { dialog.dismissDialog() }
        }
    }

}

/*
 * Handles the outcome of the reset password dialog for the accounts fragment: success shows a
 * confirmation carrying the client's email, and an error shows a snackbar built from the
 * exception.
 */
package dashboard.account

import dashboard.account.NavigationEvent.ResetPasswordSuccessDialog
import com.bravenor.ui.dashboard.account.settings.AccountResetPasswordDialog
import ui.util.showErrorSnackbar

class ResetPasswordActionHandler(
    private val fragment: AccountsFragment,
) : (AccountResetPasswordDialog.Result) -> Unit {

    override fun invoke(result: AccountResetPasswordDialog.Result) {
        when (result) {
            is AccountResetPasswordDialog.Result.Done -> {
                with(fragment.accountViewModel) {
                    // With no client profile loaded, Done sends nothing, because the success
                    // dialog needs the email.
                    clientProfile?.let { profile ->
                        sendAction(ResetPasswordSuccessDialog(profile.email))
                    }
                }
            }

            is AccountResetPasswordDialog.Result.Error -> {
                fragment.showErrorSnackbar(result.e)
            }
        }
    }
}

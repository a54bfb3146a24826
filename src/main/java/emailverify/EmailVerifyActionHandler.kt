/*
 * Carries out each EmailVerifyAction on the fragment by showing a dialog, showing a snackbar or
 * navigating. Every branch except ShowError goes through navigateWhenResumed with the fragment,
 * dialogs included. The two information messages build their dialog arguments with the same code
 * string.
 */
package emailverify

import com.bravenor.R
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.register.email.EmailVerifyDirections
import com.bravenor.ui.register.email.EmailVerifyFragment
import ui.util.navigateWhenResumed
import app.ui.directions.DialogDirections
import ui.util.showErrorSnackbar

class EmailVerifyActionHandler(private val fragment: EmailVerifyFragment) : (EmailVerifyAction) -> Unit {

    override fun invoke(action: EmailVerifyAction) {
        when (action) {
            EmailVerifyAction.EmailResent -> {
                navigateWhenResumed(
                    fragment, EmailVerifyDirections.buildDialogArgs(
                        "11",
                        fragment.getString(R.string.emailVerificationResent)
                    )
                )
            }

            EmailVerifyAction.EmailNotVerified -> {
                navigateWhenResumed(
                    fragment, EmailVerifyDirections.buildDialogArgs(
                        "11",
                        fragment.getString(R.string.emailVerificationNotComplete)
                    )
                )
            }

            // Passes "10" rather than the "11" that the two information dialogs above use.
            EmailVerifyAction.ShowCancelRegistration -> navigateWhenResumed(
                fragment, EmailVerifyDirections.buildDialogArgs(
                    "10",
                    fragment.getString(R.string.email_verify_cancel_registration)
                )
            )

            is EmailVerifyAction.ShowError -> fragment.showErrorSnackbar(action.e)
            is EmailVerifyAction.NavigateToPreviousStep -> {
                val directions =
                    EmailVerifyDirections.navigateBackEvent(action.lead)
                navigateWhenResumed(fragment, directions)
            }

            is EmailVerifyAction.NavigateToNextStep -> {
                // The lead token comes from the fragment's navigation arguments, not from the
                // action, which carries only the user.
                val args = fragment.navArgs
                navigateWhenResumed(
                    fragment,
                    EmailVerifyDirections.NextAction(action.user, token = args.leadToken)
                )
            }

            EmailVerifyAction.ShowChangeEmail -> {
                // ShowChangeEmail carries no data, so the login direction takes no email from the
                // current lead.
                navigateWhenResumed(fragment, DialogDirections.Login(email = ""))
            }

            is EmailVerifyAction.NavigateToPhoneVerify -> {
                // Fixes the mode to Lead and, like NextAction, takes the token from navArgs.
                val directions = EmailVerifyDirections.PhoneVerifyAction(
                    mode = PhoneVerificationMode.Lead,
                    leadUser = action.user,
                    token = fragment.navArgs.leadToken
                )
                navigateWhenResumed(fragment, directions)
            }
        }
    }

}

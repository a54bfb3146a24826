/*
 * Turns each LoginEffect into one step on the login fragment: hiding the keyboard, showing a
 * snackbar, opening a dialog built with LoginDirections.dialogAction, or moving to a register,
 * verification, two-factor or AlneDex screen. Every branch except SetupBiometricLogin goes through
 * navigateWhenResumed. The request-code strings given to the dialogs are the same strings
 * LoginResultListener and LoginScreenContent match when a dialog result comes back, so a code must
 * be renamed on both sides together.
 */
package app.login

import android.text.SpannableString
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.login.LoginFragment
import androidx.navigation.ActionOnlyNavDirections
import com.bravenor.ui.login.LoginDirections
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.phone.PhoneVerificationMode
import ui.util.errorMessage
import ui.util.hideFragmentKeyboard
import ui.util.navigateWhenResumed
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar
import ui.util.showSnackbar

/**
 * The fragment is held for the handler's whole life, and every effect is applied to it.
 */
internal class LoginActionHandler(private val loginFragment: LoginFragment) :
    (LoginEffect) -> Unit {

    override fun invoke(action: LoginEffect) {
        when (action) {
            is LoginEffect.HideKeyboard -> loginFragment.hideFragmentKeyboard()

            is LoginEffect.ShowError -> loginFragment.showErrorSnackbar(action.e)

            is LoginEffect.ShowLoggedOutMessage -> {
                // The snackbar text comes from a string resource, so the effect itself carries no
                // data.
                loginFragment.showSnackbar(loginFragment.getString(R.string.login_loggedOutMessage))
            }

            is LoginEffect.ShowContactSupport -> {
                // The message is built by buildErrorMessage from the effect's apiError and
                // supportEmail, and it reaches the dialog through a SpannableWrapper rather than
                // as plain text.
                loginFragment.navigateWhenResumed(
                    LoginDirections.dialogAction(
                        requestCode = "dialog_rc_contact_support",
                        title = loginFragment.getString(R.string.contact_support_title),
                        iconRes = R.string.button_cancel,
                        buttonWrapper = SpannableWrapper(
                            loginFragment.buildErrorMessage(
                                apiError = action.apiError,
                                supportEmail = action.supportEmail
                            )
                        )
                    )
                )
            }

            is LoginEffect.ShowVulnerableClient -> {
                // LoginResultListener kind 0 matches this request code and dials the phone number
                // returned under key_result_argument, if one is present.
                loginFragment.navigateWhenResumed(
                    LoginDirections.dialogAction(
                        requestCode = "dialog_rc_login_vulnerable_client",
                        title = loginFragment.getString(R.string.dialog_loginVulnerableClient_title),
                        iconRes = R.string.button_cancel,
                        buttonWrapper = SpannableWrapper(
                            loginFragment.buildErrorMessage(
                                apiError = action.apiError,
                                supportEmail = action.supportEmail
                            )
                        )
                    )
                )
            }

            is LoginEffect.ShowBrisaRenLimit -> {
                val error = action.apiError.error
                // The third argument is passed as false. errorMessage may return null, and in that
                // case the dialog message falls back to an empty string.
                val message = errorMessage(loginFragment.context, error, false)
                loginFragment.navigateWhenResumed(
                    LoginDirections.dialogAction(
                        requestCode = "dialog_rc_login_brisaren_limit",
                        title = loginFragment.getString(R.string.dialog_loginBrisaRenLimit_title),
                        message = message ?: "",
                        iconRes = R.string.button_ok
                    )
                )
            }

            is LoginEffect.ShowTwoFactorAuthMaxResendAttempts -> {
                val contactSupport = loginFragment.getString(R.string.two_fa_contact_support)
                // The support text is inserted into the formatted message, so indexOf can find it
                // there. start is -1 only if the format string never uses its argument.
                val message = loginFragment.getString(R.string.two_fa_max_resend_2, contactSupport)
                val start = message.indexOf(contactSupport)
                val spannable = SpannableString(message).apply {
                    // Tapping the span runs ContactSupportAction kind 0, which composes an email
                    // to the support address.
                    setClickableSpan(start, contactSupport.length, true) { ContactSupportAction(0, loginFragment)() }
                }
                // LoginResultListener kind 0 matches this request code and sends NavigateToAlneDex
                // with the email held in the view model.
                loginFragment.navigateWhenResumed(
                    LoginDirections.dialogAction(
                        requestCode = "two_fa_max_resend_2",
                        title = loginFragment.getString(R.string.two_fa_max_resend_title),
                        iconRes = R.string.twoFa_useRecoveryCodeInstead,
                        colorRes = R.string.button_ok,
                        buttonWrapper = SpannableWrapper(spannable)
                    )
                )
            }

            is LoginEffect.SetupBiometricLogin -> {
                // This cast throws if the fragment is not attached to a MainActivity, for example
                // when it is detached and activity is null.
                val mainActivity = loginFragment.activity as MainActivity
                mainActivity.login(action.email, action.password)
            }

            is LoginEffect.NavigateToRegisterInProgressDialog -> {
                // Both LoginResultListener kind 0 and LoginScreenContent kind 0 match this request
                // code. The first resumes the saved registration step, and the second starts a new
                // registration.
                loginFragment.navigateWhenResumed(
                    LoginDirections.dialogAction(
                        requestCode = "dialog_rc_register_in_progress",
                        title = loginFragment.getString(R.string.register_in_progress_title),
                        message = loginFragment.getString(R.string.register_in_progress_message),
                        iconRes = R.string.register_in_progress_yes_create,
                        colorRes = R.string.common_button_no
                    )
                )
            }

            is LoginEffect.NavigateToRegisterFlow -> loginFragment.navigateWhenResumed(
                ActionOnlyNavDirections(R.id.action_register)
            )

            is LoginEffect.NavigateToRegisterLead2 -> loginFragment.navigateWhenResumed(
                LoginDirections.RegisterLead2(action.user)
            )

            is LoginEffect.NavigateToRegisterLead3 -> loginFragment.navigateWhenResumed(
                LoginDirections.RegisterLead3(action.user)
            )

            is LoginEffect.NavigateToPhoneVerify -> loginFragment.navigateWhenResumed(
                LoginDirections.PhoneVerify(
                    mode = PhoneVerificationMode.Lead,
                    leadUser = action.user,
                    token = action.token
                )
            )

            is LoginEffect.NavigateToEmailVerify -> loginFragment.navigateWhenResumed(
                LoginDirections.EmailVerify(action.leadId, action.leadToken, action.email)
            )

            is LoginEffect.NavigateToRegisterLead4 -> loginFragment.navigateWhenResumed(
                LoginDirections.registerLeadAction(user = action.user, token = action.token)
            )

            is LoginEffect.NavigateToRegisterLead4InProgressUser -> loginFragment.navigateWhenResumed(
                LoginDirections.registerLeadAction(user = null, inProgressUser = action.user)
            )

            is LoginEffect.NavigateToTwoFactorLogin -> loginFragment.navigateWhenResumed(
                LoginDirections.TwoFactorAuthLogin(action.data)
            )

            is LoginEffect.NavigateToAlneDex -> loginFragment.navigateWhenResumed(
                LoginDirections.AlneDex(action.email)
            )
        }
    }
}

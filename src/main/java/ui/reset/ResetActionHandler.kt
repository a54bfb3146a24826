/*
 * Turns each ResetEffect sent by the reset view model into a one-off UI action on the owning
 * ResetFragment: hiding the keyboard, showing an error snackbar, or opening a dialog built by
 * DialogFactory. Each dialog carries a request code string, and ResetDialogResultListener matches
 * two of those same strings to react to button presses, so the literals in both classes must stay
 * identical.
 */
package ui.reset

import android.text.SpannableString
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import com.bravenor.ui.reset.DialogFactory
import com.bravenor.ui.reset.ResetFragment
import ui.util.AppFormatters
import ui.util.composeEmail
import ui.util.hideFragmentKeyboard
import ui.util.navigateWhenResumed
import ui.util.setClickableSpan
import ui.util.showErrorSnackbar

/**
 * Invoked as a plain function with each effect; the fragment is needed for strings, context and
 * navigation in every branch.
 */
class ResetActionHandler(private val fragment: ResetFragment) : (ResetEffect) -> Unit {

    override fun invoke(action: ResetEffect) {
        when (action) {
            is ResetEffect.HideKeyboard -> fragment.hideFragmentKeyboard()

            is ResetEffect.ShowSuccess -> {
                val title = fragment.getString(R.string.reset_rc_reset_success_title)
                // Each string here gets one format argument: the email, then the attempt number,
                // then the attempts left.
                val message = fragment.getString(R.string.reset_rc_reset_success_message).format(action.email)
                val attempts = fragment.getString(R.string.reset_rc_password_reset_attempt_made).format(action.currentAttempt)
                val left = fragment.getString(R.string.reset_rc_password_reset_attempt_left).format(action.attemptsLeft)


                // The counts form a second paragraph, giving a body like "<message>\n\n<attempts>
                // <left>".
                fragment.navigateWhenResumed(
                    DialogFactory.createDialog(
                        requestCode = "dialog_rc_reset_success",
                        title = title,
                        message = "$message\n\n$attempts $left",
                        primaryButtonTextRes = R.string.common_ok
                    )
                )
            }

            is ResetEffect.ShowTooManyAttempts -> {
                val title = fragment.getString(R.string.reset_rc_too_many_attempts_title)
                // Unlike the success branch, the email is passed as a getString format argument
                // instead of calling format afterwards.
                val message = fragment.getString(R.string.reset_rc_too_many_attempts_message, action.email)
                val hint = fragment.getString(R.string.reset_rc_too_many_attempts_hint, "support@broker.example")
                // Message and hint are joined with a comma and a space into one dialog body.
                val resentMessage = "$message, $hint"

                // Only this dialog sets isDismissible; pressing its primary button makes
                // ResetDialogResultListener open an e-mail to the same fixed support address used
                // in the hint.
                fragment.navigateWhenResumed(
                    DialogFactory.createDialog(
                        requestCode = "dialog_rc_reset_too_many_attempts",
                        title = title,
                        message = resentMessage,
                        primaryButtonTextRes = R.string.reset_rc_too_many_attempts_action,
                        isDismissible = true
                    )
                )
            }

            is ResetEffect.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }

            is ResetEffect.ShowContactSupport -> {
                // The API error is rendered to text; a null result becomes an empty string, which
                // leaves only a leading space before the address.
                val errorTextMessage = AppFormatters.errorMessage(
                    context = fragment.requireContext(),
                    apiError = action.apiError.error,
                    isForAgreementStep = false
                ).orEmpty()
                val supportEmail = action.supportEmail
                val description = "$errorTextMessage $supportEmail"

                // The support e-mail at the end of the text is made clickable
                val emailStart = description.indexOf(supportEmail)
                // indexOf gives the first occurrence of the address, and it is never -1 here
                // because description ends with the address.
                val clickableSpan = SpannableString(description)

                // The span runs from the address's start index over its length, and tapping it
                // calls composeEmail with the address.
                clickableSpan.setClickableSpan(emailStart, supportEmail.length, true) {
                    fragment.composeEmail(supportEmail)
                }
                // Wrapped so the span can be handed to the dialog through the spannableMessage
                // parameter.
                val descriptionEmailSpannable = SpannableWrapper(clickableSpan)

                // No button text is passed here, and this request code has no branch in
                // ResetDialogResultListener.
                fragment.navigateWhenResumed(
                    DialogFactory.createDialog(
                        requestCode = "dialog_rc_contact_support",
                        title = fragment.getString(R.string.reset_rc_contact_support),
                        spannableMessage = descriptionEmailSpannable
                    )
                )
            }
        }
    }
}

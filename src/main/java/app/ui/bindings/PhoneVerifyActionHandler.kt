/*
 * Turns each phone-verification event into one UI step. The step fills the code input, opens a
 * destination through the fragment's navigateWhenResumed, or pops the back stack. Destinations
 * that need the session token take it from the fragment's args. Lead data comes either from the
 * event itself or from the fragment's view model.
 */
package app.ui.bindings

import app.ui.binding2.CodeVerificationBinding
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragmentDirections
import ui.util.navigateWhenResumed
import androidx.navigation.fragment.findNavController

class PhoneVerifyActionHandler(
    private val binding: CodeVerificationBinding,
    private val fragment: PhoneVerifyFragment,
) : (PhoneVerifyEvent) -> Unit {
    override fun invoke(action: PhoneVerifyEvent) {
        when (action) {
            is PhoneVerifyEvent.FillCode -> binding.codeInput.code = action.code
            is PhoneVerifyEvent.NavigateToLeadStep4 -> {
                // Takes the lead user from the event, unlike NavigateNext, which reads it from the
                // fragment's view model.
                fragment.navigateWhenResumed(
                    DialogDirections.LeadStep4(
                        leadUser = action.leadRecordUser,
                        token = fragment.args.token,
                    ),
                )
            }

            is PhoneVerifyEvent.ShowLeadAlreadyConverted -> fragment.navigateWhenResumed(
                PhoneVerifyFragmentDirections.actionLeadConverted(),
            )

            is PhoneVerifyEvent.ShowLeadAwaitingVerification -> fragment.navigateWhenResumed(
                DialogDirections.login(email = "", isTokenRefreshFailed = false),
            )

            is PhoneVerifyEvent.NavigateToLiveChat -> fragment.navigateWhenResumed(
                DialogDirections.liveChat(
                    visitorName = action.name,
                    visitorEmail = action.email,
                    groupId = action.liveChatGroupId,
                    screen = "Screen=Phone Verification",
                ),
            )

            is PhoneVerifyEvent.NavigateToCancelDialog -> {
                // User mode and lead mode get different cancel texts. The chosen string is
                // resolved here and passed as the dialog title, with the message left null.
                val messageId = if (action.isUserMode) R.string.phone_verify_cancel_dialog_user_mode_text else R.string.phone_verify_cancel_dialog_lead_mode_text
                val message = fragment.getString(messageId)

                // The request code and both button texts are fixed, so only the title changes
                // between the two modes.
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        requestCode = "10",
                        title = message,
                        message = null,
                        primaryButtonRes = R.string.title_cancel,
                        secondaryButtonRes = R.string.list_view_pager,
                        isDismissible = true,
                    ),
                )
            }
            is PhoneVerifyEvent.NavigateToChangeNumber -> fragment.navigateWhenResumed(
                PhoneVerifyFragmentDirections.PhoneChange(
                    verificationId = fragment.viewModel.startedVerification?.id.orEmpty(),
                    leadUser = action.leadRecordUser,
                    token = fragment.args.token,
                ),
            )
            is PhoneVerifyEvent.NavigateNext -> fragment.navigateWhenResumed(
                DialogDirections.LeadStep4(leadUser = fragment.viewModel.leadUser, token = fragment.args.token),
            )
            // These three events are matched by equality rather than by type. All three pop the
            // back stack at once through the nav controller instead of going through
            // navigateWhenResumed like the other branches.
            PhoneVerifyEvent.Back, PhoneVerifyEvent.Dismiss, PhoneVerifyEvent.Completed ->
                fragment.findNavController().popBackStack()
        }
    }
}

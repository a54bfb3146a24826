package app.ui.bindings

import app.ui.binding2.CodeVerificationBinding
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragmentDirections
import ui.util.navigateWhenResumed

/**
 * Turns each PhoneVerifyEvent into a UI action, either filling the code field or navigating from
 * the phone verification screen.
 */
class PhoneVerifyActionHandler(
    private val binding: CodeVerificationBinding,
    private val fragment: PhoneVerifyFragment,
) : (PhoneVerifyEvent) -> Unit {
    override fun invoke(action: PhoneVerifyEvent) {
        when (action) {
            is PhoneVerifyEvent.FillCode -> binding.codeInput.setCode(action.code)
            is PhoneVerifyEvent.NavigateToLeadStep4 -> {
                // Every navigation goes through navigateWhenResumed, and the token from the
                // fragment's own nav args is passed on so the next screen keeps the same session.
                fragment.navigateWhenResumed(
                    DialogDirections.leadStep4Direction(
                        leadRecordUser = action.leadRecordUser,
                        token = fragment.navArgs.token,
                    ),
                )
            }

            is PhoneVerifyEvent.ShowLeadAlreadyConverted -> fragment.navigateWhenResumed(
                PhoneVerifyFragmentDirections.actionLeadConverted(),
            )

            is PhoneVerifyEvent.ShowLeadAwaitingVerification -> fragment.navigateWhenResumed(
                DialogDirections.login(email = ""),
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
                // The dialog text depends on whether the user is verifying in user mode or lead
                // mode.
                val messageId = if (action.isUserMode) R.string.phone_verify_cancel_dialog_user_mode_text else R.string.phone_verify_cancel_dialog_lead_mode_text
                val message = fragment.getString(messageId)

                // The requestCode "10" is how the result of this dialog is told apart from others,
                // so any listener must use the same string.
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        requestCode = "10",
                        title = message,
                        positiveButton = R.string.title_cancel,
                        negativeButton = R.string.list_view_pager,
                        canceledOnTouchOutside = true,
                    ),
                )
            }
            is PhoneVerifyEvent.NavigateToChangeNumber -> fragment.navigateWhenResumed(
                PhoneVerifyFragmentDirections.toLeadVerification(
                    verificationId = "",
                    leadUser = action.leadRecordUser,
                    token = fragment.navArgs.token,
                ),
            )
        }
    }
}

/*
 * Lists the one-off actions sent to the phone verification screen through sendAction, as the menu
 * listener does with NavigateToLiveChat. Objects carry no data, and data classes carry what the
 * target step needs.
 */
package app.ui.bindings

import com.bravenor.domain.model.register.LeadRecordUser

sealed class PhoneVerifyEvent {
    data class NavigateToLeadStep4(
        val leadRecordUser: LeadRecordUser?,
    ) : PhoneVerifyEvent()

    object Dismiss : PhoneVerifyEvent()

    data class NavigateToCancelDialog(
        val isUserMode: Boolean,
    ) : PhoneVerifyEvent()

    object Back : PhoneVerifyEvent()

    /**
     * The user's phone number is verified.
     */
    object Completed : PhoneVerifyEvent()

    /**
     * Lead verification is not available, so registration moves on to the next step.
     */
    object NavigateNext : PhoneVerifyEvent()

    object ShowLeadAlreadyConverted : PhoneVerifyEvent()

    object ShowLeadAwaitingVerification : PhoneVerifyEvent()

    data class FillCode(
        val code: String,
    ) : PhoneVerifyEvent()

    data class NavigateToChangeNumber(
        val leadRecordUser: LeadRecordUser,
    ) : PhoneVerifyEvent()

    /**
     * The menu listener fills name with the phone number, not a person's name.
     */
    data class NavigateToLiveChat(
        val name: String,
        val email: String,
        val liveChatGroupId: String,
    ) : PhoneVerifyEvent()
}

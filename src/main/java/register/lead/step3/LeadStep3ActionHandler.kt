/*
 * Turns each LeadStep3Navigation event from the step-3 flow into one visible effect on the
 * fragment. The effect is an error snackbar, a dialog or screen opened through
 * navigateWhenResumed, a phone dial, or a scroll of the form. Because it is a Function1, it can be
 * handed to any consumer of (LeadStep3Navigation) -> Unit. Each dialog carries a string request
 * code that names its case, but the email-sent and risk-warning dialogs share the same code. Texts
 * are resolved with fragment.getString at the moment the event is handled.
 */
package register.lead.step3

import app.ui.binding2.FormScreenBinding
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.register.lead.step3.LeadStep3Directions
import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import settings.twofactorauth.FragmentClickListener
import ui.util.dialPhoneNumber
import util.getRiskWarningMessageRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * Holds the fragment for navigation, strings and snackbars, and uses the form binding only to
 * scroll to the phone number field.
 */
class LeadStep3ActionHandler(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : Function1<LeadStep3Navigation, Unit> {
    /**
     * Exactly one branch runs for each event; nothing is returned and no state is kept between
     * calls.
     */
    override fun invoke(action: LeadStep3Navigation) {when (action) {
        is LeadStep3Navigation.ShowErrorAndRetry -> {
            // The retry action comes from a FragmentClickListener built around the fragment; the
            // error is passed through as it is.
            fragment.showErrorSnackbarWithAction(action.e, FragmentClickListener(1, fragment))
        }

        is LeadStep3Navigation.ShowError -> {
            fragment.showErrorSnackbar(action.e)
        }

        is LeadStep3Navigation.ShowEmailSent -> {
            // Only a title is given, and request code dialog_rc_info is also used by the risk
            // warning dialog.
            fragment.navigateWhenResumed(LeadStep3Directions.newSimpleDialog(
                requestCode = "dialog_rc_info",
                title = fragment.getString(R.string.email_sent_to_your_email_address_please_check_your_email),
            ))
        }

        is LeadStep3Navigation.NavigateToLanguageDialog -> {
            // action.selectedIndex is passed as the idRes argument, and the list becomes an array
            // for the dialog arguments.
            fragment.navigateWhenResumed(LeadStep3Directions.newListDialog(
                requestCode = "dialog_rc_com_language",
                title = fragment.getString(R.string.language),
                items = action.languages.toTypedArray(),
                idRes = action.selectedIndex,
            ))
        }

        is LeadStep3Navigation.NavigateToWalletDialog -> {
            // Same list dialog as the language case, told apart only by request code
            // dialog_rc_wallet.
            fragment.navigateWhenResumed(LeadStep3Directions.newListDialog(
                requestCode = "dialog_rc_wallet",
                title = fragment.getString(R.string.wallet),
                items = action.wallets.toTypedArray(),
                idRes = action.selectedIndex,
            ))
        }

        is LeadStep3Navigation.NavigateToLeadAlreadyConvertedDialog -> {
            // newTwoButtonDialog takes positional arguments here, so their order must match its
            // parameter list; the calls below pass seven, nine or eleven of them.
            fragment.navigateWhenResumed(LeadStep3Directions.newTwoButtonDialog(
                "dialog_rc_lead_already_converted",
                fragment.getString(R.string.client_found),
                fragment.getString(R.string.try_again),
                R.drawable.ic_reset,
                fragment.getString(R.string.cancel),
                R.drawable.ic_cancel,
                fragment.getString(R.string.you_may_have_currently_signed_as_a_client_please_check_your_inbox_or_sign_in_, ),
            ))
        }

        is LeadStep3Navigation.NavigateToLeadAlreadyVerifiedDialog -> {
            // Eleven arguments: after the message come two strings and two drawables, in a
            // different order from the nine-argument calls.
            fragment.navigateWhenResumed(LeadStep3Directions.newTwoButtonDialog(
                "dialog_rc_lead_already_verified",
                fragment.getString(R.string.client_found),
                fragment.getString(R.string.log_in),
                R.drawable.ic_login,
                fragment.getString(R.string.sign_in),
                R.drawable.ic_login,
                fragment.getString(R.string.you_may_have_currently_signed_as_a_client_please_log_in_to_your_account_instead, ),
                fragment.getString(R.string.cancel),
                R.drawable.ic_live_chat,
                R.drawable.ic_reset,
                fragment.getString(R.string.or),
            ))
        }

        is LeadStep3Navigation.NavigateToLeadAlreadyAwaitingVerificationDialog -> {
            // Nine arguments: the sign-in and cancel texts come before the message, and the or
            // text and reset icon come after it.
            fragment.navigateWhenResumed(LeadStep3Directions.newTwoButtonDialog(
                "dialog_rc_lead_already_awaiting_verification",
                fragment.getString(R.string.client_found),
                fragment.getString(R.string.sign_in),
                R.drawable.ic_login,
                fragment.getString(R.string.cancel),
                R.drawable.ic_live_chat,
                fragment.getString(R.string.you_may_have_currently_signed_as_a_client_please_proceed_to_the_verification_as_instructed_or_contact_our_support_, ),
                fragment.getString(R.string.or),
                R.drawable.ic_reset,
            ))
        }

        is LeadStep3Navigation.NavigateToUnavailableForSelectedCompanyDialog -> {
            // Same seven-argument shape as the already-converted dialog, with its own request code
            // and message.
            fragment.navigateWhenResumed(LeadStep3Directions.newTwoButtonDialog(
                "dialog_rc_unavailable_for_company",
                fragment.getString(R.string.client_found),
                fragment.getString(R.string.try_again),
                R.drawable.ic_reset,
                fragment.getString(R.string.cancel),
                R.drawable.ic_cancel,
                fragment.getString(R.string.you_may_have_currently_signed_as_a_client_please_change_the_country_of_residence_or_to_sign_in, ),
            ))
        }

        is LeadStep3Navigation.NavigateToAnotherLeadVerificationDialog -> {
            // Uses the app's cancel string as the primary button and the platform
            // android.R.string.cancel as the secondary one.
            fragment.navigateWhenResumed(LeadStep3Directions.newSimpleDialog(
                requestCode = "dialog_rc_another_lead_verification",
                title = fragment.getString(R.string.client_found),
                message = fragment.getString(R.string.you_may_have_currently_signed_as_a_client_please_check_your_inbox),
                primaryButtonRes = R.string.cancel,
                secondaryButtonRes = android.R.string.cancel,
            ))
        }

        is LeadStep3Navigation.NavigateToOverwriteLeadDialog -> {
            // Nine arguments; the sign-in text and login icon follow the message.
            fragment.navigateWhenResumed(LeadStep3Directions.newTwoButtonDialog(
                "dialog_rc_overwrite_lead",
                fragment.getString(R.string.client_found),
                fragment.getString(R.string.overwrite),
                R.drawable.ic_replace,
                fragment.getString(R.string.cancel),
                R.drawable.ic_live_chat,
                fragment.getString(R.string.you_may_have_currently_signed_as_a_client_please_shift_to_log_in_instead_or, ),
                fragment.getString(R.string.sign_in),
                R.drawable.ic_login,
            ))
        }

        is LeadStep3Navigation.NavigateToRiskWarning -> {
            // The message resource depends on the legal entity, and the risk warning text is
            // formatted into it as an argument.
            fragment.navigateWhenResumed(LeadStep3Directions.newSimpleDialog(
                requestCode = "dialog_rc_info",
                title = fragment.getString(R.string.warning),
                message = fragment.getString(getRiskWarningMessageRes(action.legalEntity), action.riskWarning),
            ))
        }

        is LeadStep3Navigation.NavigateToLiveChat -> {
            // The screen label is a fixed string naming this sign-up step; the visitor name, email
            // and group come from the event.
            fragment.navigateWhenResumed(DialogDirections.liveChat(
                visitorName = action.name,
                visitorEmail = action.email,
                groupId = action.liveChatGroupId,
                screen = "Screen=Sign up. Part 1/3 Step 3/6",
            ))
        }

        is LeadStep3Navigation.NavigateToPhoneCountry -> {
            // A close icon, no info text, and three boolean flags.
            fragment.navigateWhenResumed(LeadStep3Directions.CountryDirection(
                navigationIconRes = R.drawable.ic_close,
                infoRes = 0,
                showPhoneCode = true,
                onlyRegulatedCountries = false,
                isObserveActionsEnabled = true,
            ))
        }

        is LeadStep3Navigation.NavigateToPreviousStep -> {
            // Hands the event's user to the previous step's destination.
            fragment.navigateWhenResumed(LeadStep3Directions.PreviousStepDirection(user = action.user))
        }

        is LeadStep3Navigation.NavigateToLogin -> {
            // Only the email is prefilled; the other three arguments are fixed.
            fragment.navigateWhenResumed(DialogDirections.login(action.email, null, false, false))
        }

        is LeadStep3Navigation.NavigateToCallSupport -> {
            // Dials directly through the fragment rather than through navigateWhenResumed.
            fragment.dialPhoneNumber(action.phoneNumber)
        }

        is LeadStep3Navigation.NavigateToEmailVerify -> {
            // Lead id, token and email are passed positionally, in that order, from the lead
            // record.
            fragment.navigateWhenResumed(LeadStep3Directions.EmailVerifyDirection(
                action.leadRecord.leadId,
                action.leadRecord.token,
                action.leadRecord.email,
            ))
        }

        is LeadStep3Navigation.ScrollToPhoneNumberError -> {
            // The scroll target takes x from the field's right edge and y from its top edge, both
            // in its parent's coordinates.
            binding.scrollView.smoothScrollTo(binding.phoneNumberField.right, binding.phoneNumberField.top)
        }

        is LeadStep3Navigation.NavigateToDocumentNotAgreedDialog -> {
            // The document name from the event is formatted into the message, and only a secondary
            // cancel button is set.
            fragment.navigateWhenResumed(LeadStep3Directions.newSimpleDialog(
                requestCode = "dialog_rc_legal_document_not_agreed",
                title = fragment.getString(R.string.action_required),
                message = fragment.getString(R.string.to_proceed_please_read_and_agree_to_the_, action.document),
                secondaryButtonRes = R.string.cancel,
            ))
        }
    }}
}

/*
 * Turns each PhoneChangeAction into fragment work. Error actions show snackbars, and navigation
 * actions go through navigateWhenResumed with directions built from the action's data. The
 * phone-verify and lead-step-4 routes both carry the token from the fragment's nav args. The live
 * chat route forwards the action's name, email and group id with a fixed screen label. The country
 * route opens a picker that shows phone codes and lists all countries, not only regulated ones.
 */
package app.phonechange

import app.ui.directions.DialogDirections
import com.bravenor.ui.phone.PhoneVerificationMode
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.phone.change.PhoneChangeFragmentDirections
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

internal class PhoneChangeActionHandler(private val fragment: PhoneChangeFragment) : (PhoneChangeAction) -> Unit {
    override fun invoke(action: PhoneChangeAction) {
        // Each PhoneChangeAction subtype has its own branch here; a new subtype needs a branch too
        // before it has any effect.
        when (action) {
            is PhoneChangeAction.ShowError -> fragment.showErrorSnackbar(action.e)
            is PhoneChangeAction.ShowErrorAndRetry -> fragment.showErrorSnackbarWithAction(action.e) {
                // The snackbar's retry action calls the fragment's submitChange again.
                fragment.submitChange()
            }
            // The picker lists every country with its dial code.
            is PhoneChangeAction.NavigateToCountry -> navigateWhenResumed(
                fragment,
                PhoneChangeFragmentDirections.Country(
                    navigationIconRes = 2131230942,
                    infoRes = 0,
                    showPhoneCode = true,
                    onlyRegulatedCountries = false,
                    isObserveActionsEnabled = true,
                )
            )
            is PhoneChangeAction.NavigateToLeadStep4 -> navigateWhenResumed(
                fragment,
                DialogDirections.LeadStep4(action.leadRecordUser, null, fragment.navArgs.token)
            )
            is PhoneChangeAction.NavigateToLiveChat -> navigateWhenResumed(
                fragment,
                DialogDirections.liveChat(
                    visitorName = action.name,
                    visitorEmail = action.email,
                    groupId = action.liveChatGroupId,
                    screen = "Screen=Phone Number Change",
                )
            )
            is PhoneChangeAction.NavigateToPhoneVerify -> navigateWhenResumed(
                fragment,
                PhoneChangeFragmentDirections.PhoneVerify(
                    mode = PhoneVerificationMode.Lead,
                    leadUser = action.user,
                    token = fragment.navArgs.token
                )
            )
        }
    }
}

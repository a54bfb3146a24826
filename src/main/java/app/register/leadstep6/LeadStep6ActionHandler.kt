/*
 * Turns each NavigationEvent from the view model into one fragment effect: a snackbar, a dialog,
 * navigation, opening a URL or starting login. Most branches go through navigateWhenResumed, while
 * plain URLs open directly and login is handed to MainActivity. The retry action re-runs
 * getRalnoNor, the same loader that emits ShowErrorAndRetry on failure, so each failed retry shows
 * the snackbar again.
 */
package app.register.leadstep6

import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import com.bravenor.ui.register.lead.step6.LeadStep6NavDirections
import app.ui.directions.DialogDirections
import util.getRiskWarningMessageRes
import ui.util.navigateWhenResumed
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.util.openUrl
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

class LeadStep6ActionHandler(
    private val fragment: LeadStep6Fragment
) : (NavigationEvent) -> Unit {

    override fun invoke(action: NavigationEvent) {
        when (action) {
            is NavigationEvent.ShowError -> fragment.showErrorSnackbar(action.e)
            is NavigationEvent.ShowErrorAndRetry -> fragment.showErrorSnackbarWithAction(action.e) {
                // Launched in viewModelScope because getRalnoNor is a suspend function; the job is
                // tied to the view model, not to the snackbar.
                fragment.viewModel.viewModelScope.launch { fragment.viewModel.getRalnoNor() }
            }
            is NavigationEvent.NavigateToRiskWarning -> {
                val legalEntity = action.legalEntity
                val title = fragment.getString(R.string.finish_registration_risk_warning_title)
                // The message resource is chosen by legal entity and is formatted below with the
                // risk warning percentage as its argument.
                val message = getRiskWarningMessageRes(legalEntity)
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        requestCode = "dialog_info",
                        title = title,
                        message = fragment.getString(message, action.riskWarning),
                    )
                )
            }
            is NavigationEvent.NavigateToLiveChat -> {
                // Passes the visitor's name, email and group from the event, plus a fixed screen
                // label.
                fragment.navigateWhenResumed(DialogDirections.liveChat(
                    visitorName = action.name,
                    visitorEmail = action.email,
                    groupId = action.liveChatGroupId,
                    screen = "Screen=Sign up. Part 1/3 Step 6/6"
                ))
            }
            is NavigationEvent.NavigateToPreviousStep -> fragment.navigateWhenResumed(
                LeadStep6NavDirections.PreviousStepAction(action.user)
            )
            is NavigationEvent.OpenDocumentLink ->
                fragment.navigateWhenResumed(DialogDirections.showWebView(action.url))
            is NavigationEvent.NavigateToUrl -> fragment.openUrl(action.url)
            is NavigationEvent.NavigateToLegalDocument -> fragment.navigateWhenResumed(
                LeadStep6NavDirections.ReadDocumentAction(action.legalDocument)
            )
            is NavigationEvent.NavigateToDocumentNotAgreedDialog -> fragment.navigateWhenResumed(
                DialogDirections.alertDialog(
                    requestCode = "dialog_legal_document_not_agreed",
                    title = fragment.getString(R.string.document_read_and_understand),
                    message = fragment.getString(
                        R.string.legal_document_not_agreed_message, action.legalDocument
                    ),
                    primaryButtonRes = R.string.account_verification_allow,
                )
            )
            is NavigationEvent.SetupBiometricLogin -> {
                // Requires the fragment to be attached to a MainActivity; any other host, or no
                // host, makes this cast throw.
                val mainActivity = fragment.activity as MainActivity
                mainActivity.login(action.email, action.password)
            }
            is NavigationEvent.NavigateToLogin -> fragment.navigateWhenResumed(
                DialogDirections.login("", null, false, false)
            )
        }
    }
}

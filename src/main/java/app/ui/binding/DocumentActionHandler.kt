/*
 * Maps each one-shot effect from the document creation screen to a UI action on its fragment:
 * dialogs, live chat, the gallery picker, crop and upload screens, error snackbars and the success
 * flow. Navigation goes through navigateWhenResumed with generated directions. The success path
 * also starts submission coroutines in the view model scope and reports the created document as a
 * fragment result before moving on.
 */
package app.ui.binding

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import chat.LiveChatDirections
import com.bravenor.R
import com.bravenor.ui.register.document.create.DocumentCreateFragmentDirections as DocumentCreateDialogs
import com.bravenor.ui.register.document.create.DocumentCreateFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewDialogs
import ui.util.hasDestination
import ui.util.navigateWhenResumed
import util.getRiskWarningMessageRes as riskWarningMessageRes
import ui.util.showErrorSnackbar
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import picker.PickerRequests

class DocumentActionHandler(val fragment: DocumentCreateFragment) : Lambda<Unit>(1), (DocumentCreateEffect) -> Unit {

    override fun invoke(action: DocumentCreateEffect) {
        when (action) {
            is DocumentCreateEffect.NavigateToRiskWarning -> {
                // The message resource depends on the effect's legal entity and is formatted with
                // the effect's risk warning text.
                val title = fragment.getString(2131953288)
                fragment.navigateWhenResumed(
                    DocumentCreateDialogs.alertDialog(
                        "dialog_risk_warning",
                        title,
                        fragment.getString(riskWarningMessageRes(action.legalEntity), action.riskWarning)
                    )
                )
            }

            is DocumentCreateEffect.NavigateToLiveChat -> {
                // The screen label carries the current step from the fragment's arguments; for
                // example, step 2 gives Screen=Sign Up - Part 3/3 Step 2.
                val screen = String.format("Screen=Sign Up - Part 3/3 Step %d", fragment.args.currentStep)
                fragment.navigateWhenResumed(
                    LiveChatDirections.liveChat(
                        action.visitorName,
                        action.visitorEmail,
                        action.groupId,
                        screen
                    )
                )
            }

            is DocumentCreateEffect.NavigateToGallery -> {
                fragment.galleryLauncher.launch(PickerRequests.IMAGE)
                // The authentication service is marked as backgrounded once the picker has been
                // launched.
                fragment.viewModel.setFilePickerOpenedUseCase.authenticationService.wasBackgrounded = true
            }
            is DocumentCreateEffect.NavigateToCrop -> fragment.navigateWhenResumed(DocumentCreateDialogs.RalteVex(action.documentPhoto))
            is DocumentCreateEffect.NavigateToUpload -> fragment.navigateWhenResumed(ActionOnlyNavDirections(R.id.action_documentCreateFragment_to_documentSendFragment))
            is DocumentCreateEffect.ShowSuccess -> {
                val document = action.document
                // directions stays null unless one of the ordered destination checks below
                // matches. The first match wins, so with both bankAccountAddFragment and
                // paymentCheckFragment present the adding-process action is used.
                var directions: ActionOnlyNavDirections? = null
                // When a documentManagementFragment destination exists, success only starts
                // submission with the flag true. No fragment result is set and no navigation
                // happens from here.
                if (fragment.findNavController().hasDestination(R.id.documentManagementFragment)) {
                    val viewModel = fragment.viewModel
                    viewModel.viewModelScope.launch(block = DocumentSubmitTask(viewModel, document, true, null))
                } else {
                    // Outside that flow, submission with the flag false starts only when
                    // bankAccountsFragment is absent; when it is present the document is only
                    // handed back through the fragment result.
                    if (!fragment.findNavController().hasDestination(R.id.bankAccountsFragment)) {
                        val viewModel = fragment.viewModel
                        viewModel.viewModelScope.launch(block = DocumentSubmitTask(viewModel, document, false, null))
                    }
                    // The result is set before any navigation, so the requesting screen gets the
                    // document under document_create_result.
                    fragment.setFragmentResult("rq_key_document_create_result", bundleOf(Pair("document_create_result", document)))
                    // Continue the flow that opened this screen, if any
                    if (fragment.findNavController().hasDestination(R.id.accountVerificationFragment)) {
                        directions = ActionOnlyNavDirections(R.id.action_accountVerificationFragment_to_bankAccountAddFragment)
                    } else if (fragment.findNavController().hasDestination(R.id.bankAccountAddFragment)) {
                        directions = ActionOnlyNavDirections(R.id.action_bankAccountAddFragment_to_addingProcessFragment)
                    } else if (fragment.findNavController().hasDestination(R.id.withdrawalMethodsFragment)) {
                        directions = ActionOnlyNavDirections(R.id.action_withdrawalMethodsFragment_to_withdrawalAddEntryFragment)
                    } else if (fragment.findNavController().hasDestination(R.id.paymentCheckFragment)) {
                        directions = ActionOnlyNavDirections(R.id.action_paymentCheckFragment_to_paymentDetailsFragment)
                    } else if (fragment.findNavController().hasDestination(R.id.bankAccountsFragment)) {
                        directions = ActionOnlyNavDirections(R.id.action_bankAccountsFragment_to_bankAccountsAddFragment)
                    }
                    if (directions != null) {
                        fragment.navigateWhenResumed(directions)
                    } else {
                        // Back to the screen that asked (below the type step, or below this screen when it was opened with its type), which hears the result once it starts again.
                        if (!fragment.findNavController().popBackStack(R.id.document_type_child, true)) fragment.findNavController().popBackStack()
                    }
                }
            }
            is DocumentCreateEffect.ShowLeadAwaitingVerificationDialog -> {
                // The four error dialogs share the generic alert title and differ only in the
                // message resource.
                val title = fragment.getString(R.string.err_alert_title)
                fragment.navigateWhenResumed(DocumentOverviewDialogs.createFileErrorDialog(
                    title,
                    fragment.getString(R.string.err_lead_document_awaiting_verification)
                ))
            }

            is DocumentCreateEffect.ShowLeadAlreadyConvertedDialog -> {
                val title = fragment.getString(R.string.err_alert_title)
                fragment.navigateWhenResumed(DocumentOverviewDialogs.createFileErrorDialog(
                    title,
                    fragment.getString(R.string.err_lead_already_converted)
                ))
            }

            is DocumentCreateEffect.ShowFileTooLargeDialog -> fragment.navigateWhenResumed(DocumentOverviewDialogs.createFileErrorDialog(
                fragment.getString(R.string.err_alert_title),
                fragment.getString(R.string.error_file_too_large_message)
            ))

            is DocumentCreateEffect.ShowFileAlreadyExistsDialog -> fragment.navigateWhenResumed(DocumentOverviewDialogs.createFileErrorDialog(
                fragment.getString(R.string.err_alert_title),
                fragment.getString(R.string.error_file_already_exists)
            ))

            // The fragment asks for the permission itself.
            is DocumentCreateEffect.RequestCameraPermission -> {}

            is DocumentCreateEffect.ShowError -> fragment.showErrorSnackbar(action.e)
        }
    }
}

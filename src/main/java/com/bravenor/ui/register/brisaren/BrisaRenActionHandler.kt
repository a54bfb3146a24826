/*
 * Consumes BrisaRenAction values as a function object whose invoke branches on the action type.
 * Depending on the type, it refreshes adapter rows, shows a snackbar, launches the document
 * picker, pops the back stack, or builds a direction and hands it to navigateWhenResumed. It reads
 * the fragment's adapter, args, resultLauncher, viewModel and string resources, so it must run
 * only while the fragment is attached. The when has one branch for every subtype.
 */
package com.bravenor.ui.register.brisaren

import androidx.navigation.fragment.findNavController
import com.bravenor.R
import app.support.common.AppConstants
import util.getRiskWarningMessageRes
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

/**
 * Turns BrisaRenAction values into UI work on the fragment. Dialogs and screen changes go through
 * navigateWhenResumed rather than navigating at once.
 */
class BrisaRenActionHandler(
    private val fragment: BrisaRenFragment,
) : (BrisaRenAction) -> Unit {

    override fun invoke(action: BrisaRenAction) {
        when (action) {
            is BrisaRenAction.ShowUploadedDocument -> {
                // While adapter is null this does nothing, and the refresh is not retried later.
                fragment.adapter?.notifyItemChanged(action.questionPos)
            }
            is BrisaRenAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is BrisaRenAction.ShowFileTooLargeDialog -> {
                // Both upload-error dialogs share the requestCode dialog_rc_upload_error and the
                // same buttons and title source. Only the message string tells them apart.
                val submitKey = fragment.getString(R.string.error_dialog_result_key)
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.createDialogAction(
                        requestCode = "dialog_rc_upload_error",
                        title = submitKey,
                        message = fragment.getString(R.string.error_file_too_large_message),
                        primaryButtonRes = R.string.error_file_positive_btn,
                        secondaryButtonRes = android.R.string.cancel,
                    ),
                )
            }
            is BrisaRenAction.ShowFileAlreadyExistsDialog -> {
                val submitKey = fragment.getString(R.string.error_dialog_result_key)
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.createDialogAction(
                        requestCode = "dialog_rc_upload_error",
                        title = submitKey,
                        message = fragment.getString(R.string.error_file_already_exists),
                        primaryButtonRes = R.string.error_file_positive_btn,
                        secondaryButtonRes = android.R.string.cancel,
                    ),
                )
            }
            is BrisaRenAction.ShowCancelFlowDialog -> {
                // Shares the requestCode dialog_rc_cancel_flow with the other cancel variant. This
                // one has a title and buttons but no message.
                val submitKey = fragment.getString(R.string.ap_test_cancel)
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.createDialogAction(
                        requestCode = "dialog_rc_cancel_flow",
                        title = submitKey,
                        primaryButtonRes = R.string.ok,
                        secondaryButtonRes = R.string.cancel_1,
                    ),
                )
            }
            is BrisaRenAction.ShowMisaLioCancelFlowDialog -> {
                // Uses the same requestCode and buttons as ShowCancelFlowDialog, but has a
                // different title and adds a KYC-specific message.
                val submitKey = fragment.getString(R.string.cancel_flow_title)
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.createDialogAction(
                        requestCode = "dialog_rc_cancel_flow",
                        title = submitKey,
                        message = fragment.getString(R.string.ap_test_cancel_flow_subtitle_kyc),
                        primaryButtonRes = R.string.ok,
                        secondaryButtonRes = R.string.cancel_1,
                    ),
                )
            }
            is BrisaRenAction.ShowInfoDialog -> {
                // An info request for a question whose widgetTooltip is null is dropped with no
                // dialog. The tooltip becomes the dialog message and the question name its title.
                if (action.question.question.widgetTooltip != null) {
                    fragment.navigateWhenResumed(
                        BrisaRenFragmentDirections.createDialogAction(
                            "dialog_rc_info",
                            action.question.question.name,
                            action.question.question.widgetTooltip,
                        ),
                    )
                }
            }
            is BrisaRenAction.UpdateQuestionItems -> {
                // Positions are sorted before notifying, so a set such as {5, 2, 9} refreshes rows
                // 2, 5 and 9 in that order. A null adapter skips them all.
                fragment.adapter?.let { adapter ->
                    action.itemIds.sorted().forEach { itemPos ->
                        adapter.notifyItemChanged(itemPos)
                    }
                }
            }
            is BrisaRenAction.NavigateToGallery -> {
                // launch only starts the system picker and returns, so isFileDialogOpened is set
                // before any result can reach resultLauncher's callback.
                fragment.resultLauncher.launch(AppConstants.MIME_TYPES_DOCUMENTS)
                fragment.viewModel.isFileDialogOpened = true
            }
            is BrisaRenAction.NavigateToRiskWarning -> {
                // getRiskWarningMessageRes picks the message resource from the legal entity, and
                // riskWarning fills its format argument. It reuses the dialog_rc_info requestCode.
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.createDialogAction(
                        "dialog_rc_info",
                        fragment.getString(R.string.risk_warning),
                        fragment.getString(getRiskWarningMessageRes(action.legalEntity), action.riskWarning),
                    ),
                )
            }
            is BrisaRenAction.NavigateToLiveChat -> {
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.liveChat(
                        visitorName = action.name,
                        visitorEmail = action.email,
                        groupId = action.liveChatGroupId,
                        screen = action.screenName,
                    ),
                )
            }
            is BrisaRenAction.NavigateToNextStep -> {
                // Flow, userInfo and both documents come from this screen's own arguments and pass
                // on unchanged. Only brisaRen, the step number and daysUntilUpdate come from the
                // action.
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.NextAction(
                        brisaRen = action.brisaRen,
                        brisaRenFlow = fragment.args.brisaRenFlow,
                        stepNumber = action.nextStep,
                        daysUntilUpdate = action.daysUntilUpdate,
                        userInfo = fragment.args.userInfo,
                        document = fragment.args.document,
                        additionalDocument = fragment.args.additionalDocument,
                    ),
                )
            }
            is BrisaRenAction.NavigateToSubmitBrisaRen -> {
                // Only brisaRen and the flow are forwarded here. userInfo and the documents are
                // not passed to the finish destination.
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.FinishAction(action.brisaRen, fragment.args.brisaRenFlow),
                )
            }
            is BrisaRenAction.NavigateToKycUpload -> {
                // Inside run, this is the non-null userInfo. If the screen was opened without
                // userInfo, the branch does nothing and no KYC upload screen appears.
                fragment.args.userInfo?.run {
                    fragment.navigateWhenResumed(
                        BrisaRenFragmentDirections.NextMisaLioAction(
                            userInfo = this,
                            brisaRen = action.brisaRen,
                            document = fragment.args.document,
                            additionalDocument = fragment.args.additionalDocument,
                        ),
                    )
                }
            }
            is BrisaRenAction.NavigateBack -> {
                // Unlike the other screen changes, this pops the back stack at once instead of
                // going through navigateWhenResumed.
                fragment.findNavController().popBackStack()
            }
            is BrisaRenAction.NavigateBackToLogin -> {
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.login(email = ""),
                )
            }
            is BrisaRenAction.ShowItemSelectDialog -> {
                // itemId travels as the string submitKey. items and itemsKeys become parallel
                // arrays passed as items and checkedItems, and checkedItemId is passed through
                // unchanged.
                fragment.navigateWhenResumed(
                    BrisaRenFragmentDirections.singleChoiceDialog(
                        requestCode = "dialog_rc_item_select",
                        title = action.title,
                        items = action.items.toTypedArray(),
                        checkedItems = action.itemsKeys.toTypedArray(),
                        checkedItemId = action.checkedItemId,
                        submitKey = action.itemId.toString(),
                    ),
                )
            }
        }
    }
}

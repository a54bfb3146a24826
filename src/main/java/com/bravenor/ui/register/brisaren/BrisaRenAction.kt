/*
 * Defines the commands the view model sends to the fragment. Data objects are the commands that
 * need no arguments, and data classes carry the values a dialog or screen change needs.
 * BrisaRenActionHandler reads those values and turns them into adapter updates, dialogs or
 * navigation.
 */
package com.bravenor.ui.register.brisaren

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.ui.register.brisaren.BrisaRenState.BrisaRenItem

/**
 * One-shot commands from the view model to the fragment. Each subtype is handled by exactly one
 * branch in BrisaRenActionHandler, so a new subtype needs a matching branch there.
 */
sealed class BrisaRenAction {
    data object NavigateBack : BrisaRenAction()
    data object NavigateToGallery : BrisaRenAction()
    data object NavigateBackToLogin : BrisaRenAction()
    data object ShowFileTooLargeDialog : BrisaRenAction()
    data object ShowFileAlreadyExistsDialog : BrisaRenAction()
    data object ShowCancelFlowDialog : BrisaRenAction()
    data object ShowMisaLioCancelFlowDialog : BrisaRenAction()
    data class ShowError(val e: Exception) : BrisaRenAction()
    data class ShowInfoDialog(val question: BrisaRenItem.BrisaRenQuestionItem) : BrisaRenAction()
    /**
     * The handler passes questionPos straight to notifyItemChanged, so it must be a valid position
     * in the adapter's current list.
     */
    data class ShowUploadedDocument(val questionPos: Int) : BrisaRenAction()
    /**
     * Each value is used as an adapter position and refreshed in ascending order, so every entry
     * must index the current list.
     */
    data class UpdateQuestionItems(val itemIds: Set<Int>) : BrisaRenAction()
    data class NavigateToLiveChat(
        val name: String,
        val email: String,
        val liveChatGroupId: String,
        val screenName: String,
    ) : BrisaRenAction()
    data class NavigateToRiskWarning(
        val legalEntity: LegalEntity,
        val riskWarning: String,
    ) : BrisaRenAction()
    /**
     * nextStep becomes stepNumber in the next destination, and daysUntilUpdate may be null.
     */
    data class NavigateToNextStep(
        val brisaRen: Test,
        val nextStep: Int,
        val daysUntilUpdate: String?,
    ) : BrisaRenAction()
    data class NavigateToSubmitBrisaRen(val brisaRen: Test) : BrisaRenAction()
    data class NavigateToKycUpload(val brisaRen: Test) : BrisaRenAction()
    data class ShowItemSelectDialog(
        val itemId: Int,
        val title: String,
        val items: List<String>,
        val itemsKeys: List<String>,
        val checkedItemId: Int,
    ) : BrisaRenAction()
}

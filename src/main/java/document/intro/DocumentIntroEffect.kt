/*
 * One-shot events sent through the view model's sendAction: two dialogs, an error, and navigation
 * to the document overview or back to login.
 */
package document.intro

import com.bravenor.domain.model.document.RequiredDocuments

internal sealed class DocumentIntroEffect {

    data object ShowSkipDialog : DocumentIntroEffect()

    data class ShowError(val e: Exception) : DocumentIntroEffect()

    data class NavigateToDocumentOverview(
        val requiredDocuments: RequiredDocuments
    ) : DocumentIntroEffect()

    data object NavigateBackToLogin : DocumentIntroEffect()

    data object ShowCancelFlowDialog : DocumentIntroEffect()
}

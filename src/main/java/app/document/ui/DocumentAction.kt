/*
 * The closed set of one-shot actions the document screen can request, each carrying what its
 * destination or dialog needs; DocumentActionHandler turns each subclass into a navigation,
 * dialog, snackbar or email intent.
 */
package app.document.ui

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciPriority

sealed class DocumentAction {
    /**
     * The step fields default to step 1 of 1, so a caller starting a single-step flow can omit
     * them; the handler copies them unchanged into the destination.
     */
    data class NavigateToDocumentType(
        val totalSteps: Int = 1,
        val currentStep: Int = 1,
        val category: DocumentCategory,
        val types: List<DocumentType>,
        val selectedCountryId: String?,
    ) : DocumentAction()

    data class NavigateToDocumentCreate(
        val totalSteps: Int = 1,
        val currentStep: Int = 1,
        val category: DocumentCategory,
        val type: DocumentType,
        val countryId: String?,
    ) : DocumentAction()

    data class NavigateToNci(
        val totalSteps: Int = 1,
        val currentStep: Int = 1,
        val legalEntity: LegalEntity,
        val nciPriorities: List<NciPriority>
    ) : DocumentAction()

    data class ShowNciDocumentConfirmation(val documentNumber: String) : DocumentAction()
    data class ShowError(val e: Exception) : DocumentAction()
    object ShowDeleteConfirmation : DocumentAction()
    data class ShowCategoryInfo(val category: DocumentCategory) : DocumentAction()
    data class NavigateToEmailSupport(val email: String) : DocumentAction()
}

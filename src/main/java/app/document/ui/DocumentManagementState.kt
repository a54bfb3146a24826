/*
 * Describes what the document management screen shows at one moment: progress flag, uploaded
 * documents, activation, expiration details and status categories. It is immutable, so the view
 * model publishes changes through copy, and the defaults give an empty, not-in-progress screen in
 * the DOCUMENTS_REQUIRED state.
 */
package app.document.ui

import app.document.model.UploadedDocument
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentCategoryStatus
import java.time.Instant

data class DocumentManagementState(
    val isInProgress: Boolean = false,
    val uploadedDocuments: List<UploadedDocument> = emptyList(),
    val isUserActivated: Boolean = false,
    val documentExpirationDate: Instant? = null,
    val documentTypeName: String? = null,
    val documentIdInternal: String? = null,
    val screenState: AddDemoAccountError = AddDemoAccountError.DOCUMENTS_REQUIRED,
    val screenStateName: String = "",
    val categoryStatuses: List<DocumentCategoryStatus> = emptyList()
) {
    /** True once a document of the additional category is among the uploaded ones. */
    val additionalDocumentsUploaded: Boolean
        get() = uploadedDocuments.any { it.category == DocumentCategory.ADDITIONAL }
}

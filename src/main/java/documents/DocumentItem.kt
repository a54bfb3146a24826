/*
 * Holds one document slot as a plain value: its category and whether it is required, with a
 * nullable id, type, number, country, front and back photos and their remote ids, plus its upload
 * state.
 */
package documents

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.ui.register.document.upload.UploadDocumentsState

data class DocumentItem(
    val documentId: String?,
    val category: DocumentCategory,
    val isRequired: Boolean,
    val type: DocumentType?,
    val documentNumber: String?,
    val front: DocumentPhoto?,
    val back: DocumentPhoto?,
    val countryId: String?,
    val uploadState: UploadDocumentsState,
    val frontRemoteId: String?,
    val backRemoteId: String?,
)

/*
 * Turns a list of document responses into UploadedDocument models, one per response and in the
 * same order, parsing present timestamps into Instants and reducing the numeric category id to a
 * fixed DocumentCategory.
 */
package app.document.mapping

import app.mapping.toDocumentType
import com.bravenor.data.remote.entity.response.document.DocumentResponse
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.IdNamePair
import app.document.model.UploadedDocument
import java.time.Instant

internal object DocumentMapper {

    /**
     * A null name becomes an empty string, while missing timestamps stay null
     * instead of failing Instant.parse.
     */
    fun toDocuments(documents: List<DocumentResponse>) = documents.map {
        // A timestamp that is present but not in ISO instant format makes Instant.parse throw,
        // which stops mapping of the whole list.
        UploadedDocument(
            id = it.id,
            fileName = it.name.orEmpty(),
            submittedAt = it.uploadedDate?.let(Instant::parse),
            expirationDate = it.expiryDate?.let(Instant::parse),
            status = IdNamePair(id = it.status.id, name = it.status.name),
            documentType = it.type.toDocumentType(),
            category = when (it.category.id.toInt()) {
                // Only ids 1, 2 and 13 have their own category; any other id, such as 7, becomes
                // ADDITIONAL.
                1 -> DocumentCategory.IDENTIFICATION
                2 -> DocumentCategory.ADDRESS
                13 -> DocumentCategory.PAYMENT_DOCUMENT
                else -> DocumentCategory.ADDITIONAL
            },
            categoryName = it.category.name,
        )
    }
}

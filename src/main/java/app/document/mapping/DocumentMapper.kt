package app.document.mapping

import app.mapping.toDocumentType
import com.bravenor.data.remote.entity.response.document.DocumentResponse
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.IdNamePair
import com.bravenor.domain.model.document.UserDocument
import java.time.Instant

internal object DocumentMapper {

    /**
     * A null name or description becomes an empty string, while missing timestamps stay null
     * instead of failing Instant.parse.
     */
    fun toDocuments(documents: List<DocumentResponse>) = documents.map {
        UserDocument(
            id = it.id,
            name = it.name.orEmpty(),
            createdAt = it.createdAt?.let(Instant::parse),
            approximateExpirationAt = it.expiresAt?.let(Instant::parse),
            description = it.description.orEmpty(),
            status = IdNamePair(id = it.status.id, name = it.status.name),
            type = it.documentType.toDocumentType(),
            category = when (it.category.id.toInt()) {
                1 -> DocumentCategory.IDENTIFICATION
                2 -> DocumentCategory.ADDRESS
                13 -> DocumentCategory.PAYMENT_DOCUMENT
                else -> DocumentCategory.ADDITIONAL
            },
        )
    }
}

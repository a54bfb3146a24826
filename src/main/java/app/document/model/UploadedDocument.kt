package app.document.model

import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.IdNamePair
import java.time.Instant

/** A document the user has uploaded, as the document management screen lists it. */
data class UploadedDocument(
    val id: String,
    val fileName: String,
    val submittedAt: Instant?,
    val expirationDate: Instant?,
    val status: IdNamePair,
    val documentType: DocumentType,
    val category: DocumentCategory,
    val categoryName: String,
)

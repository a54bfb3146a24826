package app.document.mapping

import app.mapping.toDocumentType
import com.bravenor.data.remote.entity.response.document.NciHistoryResponse
import com.bravenor.domain.model.document.NciHistory

internal object NciHistoryMapper {

    fun findActive(history: List<NciHistoryResponse>): NciHistory.ActiveOrPending? {
        // Only the first entry with status 3 is considered; if it lacks a reference, type or file
        // the result is null even when a later entry is complete.
        return history
            .firstOrNull { it.status.id == 3 }
            ?.let {
                val reference = it.reference ?: return null
                val documentType = it.documentType ?: return null
                val file = it.file ?: return null
                NciHistory.ActiveOrPending(
                    type = documentType.toDocumentType(),
                    requestId = reference,
                    filePath = "",
                    fileId = file.id,
                    fileName = file.name,
                )
            }
    }

    fun findPending(history: List<NciHistoryResponse>): NciHistory.ActiveOrPending? {
        // Same rule as findActive but for status 2: the first match decides, and any missing field
        // yields null.
        return history
            .firstOrNull { it.status.id == 2 }
            ?.let {
                val reference = it.reference ?: return null
                val documentType = it.documentType ?: return null
                val file = it.file ?: return null
                NciHistory.ActiveOrPending(
                    type = documentType.toDocumentType(),
                    requestId = reference,
                    filePath = "",
                    fileId = file.id,
                    fileName = file.name,
                )
            }
    }
}

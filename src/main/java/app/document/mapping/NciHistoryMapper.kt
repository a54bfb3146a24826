package app.document.mapping

import app.mapping.toDocumentType
import com.bravenor.data.remote.entity.response.document.NciHistoryResponse
import com.bravenor.domain.model.document.NciHistory

internal object NciHistoryMapper {

    fun findActive(history: List<NciHistoryResponse>): NciHistory.ActiveOrPending? {
        // Only the first entry with status 3 is considered; if it lacks a document number, type or country
        // the result is null even when a later entry is complete.
        return history
            .firstOrNull { it.status.id == 3 }
            ?.let {
                val documentNumber = it.nciDocumentNumber ?: return null
                val documentType = it.documentType ?: return null
                val country = it.country ?: return null
                NciHistory.ActiveOrPending(
                    documentType = documentType.toDocumentType(),
                    documentNumber = documentNumber,
                    // The history entry carries no priority id.
                    priorityId = "",
                    countryId = country.id,
                    countryName = country.name,
                )
            }
    }

    fun findPending(history: List<NciHistoryResponse>): NciHistory.ActiveOrPending? {
        // Same rule as findActive but for status 2: the first match decides, and any missing field
        // yields null.
        return history
            .firstOrNull { it.status.id == 2 }
            ?.let {
                val documentNumber = it.nciDocumentNumber ?: return null
                val documentType = it.documentType ?: return null
                val country = it.country ?: return null
                NciHistory.ActiveOrPending(
                    documentType = documentType.toDocumentType(),
                    documentNumber = documentNumber,
                    // The history entry carries no priority id.
                    priorityId = "",
                    countryId = country.id,
                    countryName = country.name,
                )
            }
    }
}

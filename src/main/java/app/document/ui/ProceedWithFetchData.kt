/*
 * Fetches documents, NCI history, general status and document types in parallel. Once all four
 * finish, and a legal entity and general status are loaded and the entity is not Partners, it
 * starts the required-documents request without waiting for it, then refreshes the screen and
 * applies resetState.
 */
package app.document.ui

import androidx.lifecycle.viewModelScope
import com.bravenor.common.LegalEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun DocumentManagementViewModel.proceedWithFetchData() {
    coroutineScope {
        listOf(
            async { loadDocuments() },
            async { loadNciHistory() },
            async { loadGeneralStatus() },
            async { GetDocumentTypesCoroutine(this@proceedWithFetchData)(this) }
        ).awaitAll()

        // Local copies let the checks below smart-cast these values to non-null.
        val legalEntity = legalEntity
        val generalStatus = generalStatus
        if (legalEntity != null
            && generalStatus != null
            && legalEntity != LegalEntity.Partners) {

            viewModelScope.launch {
                proceedWithGetRequiredDocuments(generalStatus, legalEntity)
            }
        }

        updateScreenState()
        setState(resetState)
    }
}

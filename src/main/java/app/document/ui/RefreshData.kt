package app.document.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Reloads only documents and general status; NCI history, document types and required documents
 * keep their current values.
 */
internal suspend fun DocumentManagementViewModel.refreshData() {
    coroutineScope {
        // Sets inProgress before loading; the reset after updateScreenState ends that progress.
        setState(ClearStateFunction)
        listOf(
            async { loadDocuments() },
            async { loadGeneralStatus() }
        ).awaitAll()
        updateScreenState()
        setState(resetState)
    }
}

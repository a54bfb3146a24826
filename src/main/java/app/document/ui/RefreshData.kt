package app.document.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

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

/**
 * Starts [refreshData] in the view model scope; the returned job tells the pull indicator when the
 * reload is over.
 */
internal fun DocumentManagementViewModel.refresh() = viewModelScope.launch { refreshData() }

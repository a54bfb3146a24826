/*
 * Deletes the document in selectedItem by its remote ids, or restores the default items when it
 * has none.
 */
package document.overview.callbacks

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun DocumentUploadViewModel.deleteDocumentCoroutine() {
    val remoteIds = listOfNotNull(selectedItem?.frontRemoteId, selectedItem?.backRemoteId)
    if (remoteIds.isNotEmpty()) {
        // The job is not joined, so this function returns before the delete finishes.
        viewModelScope.launch { DeleteDocumentSuspendLambda(this@deleteDocumentCoroutine, remoteIds)() }
    } else {
        ensureDefaultItems()
    }
}

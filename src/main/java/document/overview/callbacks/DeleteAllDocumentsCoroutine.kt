/*
 * Deletes every uploaded identification and address document on the server, then navigates back to
 * the intro.
 */
package document.overview.callbacks

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import kotlinx.coroutines.launch

internal suspend fun DocumentUploadViewModel.deleteAllDocumentsCoroutine() {
    // Only items in the Uploaded state count, and each contributes its front and back remote ids,
    // skipping null ones. For example, one uploaded identification with front id only plus one
    // two-sided address yields three ids.
    val elements = identificationItems.filter { it.uploadState is UploadDocumentsState.Uploaded }
    val mapped = elements.flatMap { listOf(it.frontRemoteId, it.backRemoteId) }.filterNotNull()
    val elements2 = addressItems.filter { it.uploadState is UploadDocumentsState.Uploaded }
    val mapped2 = elements2.flatMap { listOf(it.frontRemoteId, it.backRemoteId) }.filterNotNull()
    val uploadedDocumentIds = mapped + mapped2
    // With nothing uploaded, no delete runs and no navigation is sent.
    if (uploadedDocumentIds.isEmpty()) return
    val saved = viewModelScope.launch { DeleteDocumentSuspendLambda(this@deleteAllDocumentsCoroutine, uploadedDocumentIds)() }
    // Waits for the delete job to finish, so the intro screen only opens after the delete has
    // completed.
    saved.join()
    sendAction(NavigationCommand.NavigateToIntro)
}

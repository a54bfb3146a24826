/*
 * After a successful upload, refreshes the user on the default dispatcher and waits for that to
 * finish before sending the add-item action to the view model.
 */
package document.upload

import com.bravenor.ui.register.document.upload.DocumentUploadViewModel
import com.bravenor.ui.register.document.upload.UploadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DocumentUploadViewModel.handleSuccessUpload() {
    withContext(Dispatchers.Default) {
        refreshUserUseCase.invoke()
    }
    sendAction(UploadItem.AddItem)
}

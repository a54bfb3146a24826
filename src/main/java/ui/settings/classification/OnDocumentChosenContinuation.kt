/*
 * Copies the picked document into the cache on the IO dispatcher. On success the photo is added;
 * on failure a ShowError action is sent. Then whether the confirm button is enabled is worked out
 * again from validationItems.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import android.net.Uri
import app.document.usecase.TestPhotoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies the chosen document to the cache and updates the confirm button state.
 */
suspend fun ClassificationViewModel.onDocumentChosen(uri: Uri) {

    val result = withContext(Dispatchers.IO) {
        copyPhotoToCacheUseCase.copyPhotoToCache(uri)
    }

    when (result) {
        is TestPhotoRepository.Result.Success -> handleCopyPhotoToCacheSuccessResult(result.photo)

        is TestPhotoRepository.Result.Error -> {
            sendAction(ClassificationAction.ShowError(result.error))
        }
    }

    // Runs after both success and failure, so the button matches validationItems after every pick,
    // even when the copy failed.
    setState {
        copy(
            isConfirmButtonEnabled = isSubmitEnabled(validationItems)
        )
    }
}

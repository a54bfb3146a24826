/*
 * Passes a photo that was copied to the cache on to addDocumentPhoto and does nothing else.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import com.bravenor.domain.model.document.DocumentPhoto

suspend fun ClassificationViewModel.handleCopyPhotoToCacheSuccessResult(photo: DocumentPhoto) {
    addDocumentPhoto(photo)
}

/*
 * Wraps a DocumentCreateViewModel as a one-argument function that hands each received
 * DocumentPhoto to its onCropResult handler.
 */
package app.ui.binding

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.DocumentPhoto
import kotlinx.coroutines.launch

class DocumentPhotoAction(
    private val viewModel: DocumentCreateViewModel,
) : Function1<DocumentPhoto, Unit> {

    override fun invoke(photo: DocumentPhoto) {
        viewModel.onCropResult(photo)
    }
}

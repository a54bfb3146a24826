package raltevex

import android.net.Uri
import app.document.usecase.ContextHolder
import com.bravenor.domain.model.document.DocumentPhoto
import app.ui3.BaseViewModel
import javax.inject.Inject

class RalteVexViewModel @Inject constructor(
    val createPhotoPathForCropUseCase: ContextHolder
) : BaseViewModel<RalteVexState, CropAction>(RalteVexState()) {


    /**
     * Must be assigned before Done is tapped, or reading it throws.
     */
    lateinit var fileExtension: String

    /** Loads the photo to crop: its extension picks the output format, its file the shown image. */
    fun setPhoto(photo: DocumentPhoto) {
        fileExtension = photo.path.extension
        setState { copy(uri = Uri.fromFile(photo.path)) }
    }

    companion object {
        /**
         * Lowercase only, so "JPG" would be saved as PNG.
         */
        @JvmField
        val SUPPORTED_EXTENSIONS = listOf("jpeg", "jpg")
    }
}

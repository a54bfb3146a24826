package raltevex

import app.document.usecase.ContextHolder
import app.ui3.BaseViewModel
import javax.inject.Inject

class RalteVexViewModel @Inject constructor(
    val createPhotoPathForCropUseCase: ContextHolder
) : BaseViewModel<RalteVexState, CropAction>(RalteVexState()) {


    /**
     * Must be assigned before Done is tapped, or reading it throws.
     */
    lateinit var fileExtension: String

    companion object {
        /**
         * Lowercase only, so "JPG" would be saved as PNG.
         */
        @JvmField
        val SUPPORTED_EXTENSIONS = listOf("jpeg", "jpg")
    }
}

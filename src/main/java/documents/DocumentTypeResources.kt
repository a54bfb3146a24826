package documents

import com.bravenor.R
import com.bravenor.domain.model.document.DocumentPhoto

/**
 * Title and description strings of the upload section for the file type a question accepts.
 */
object DocumentTypeResources {

    fun titleRes(type: DocumentPhoto.Type): Int = when (type) {
        DocumentPhoto.Type.IMAGE -> R.string.classification_upload_image_title
        DocumentPhoto.Type.PDF -> R.string.classification_upload_pdf_title
    }

    fun descriptionRes(type: DocumentPhoto.Type): Int = when (type) {
        DocumentPhoto.Type.IMAGE -> R.string.classification_upload_image_info
        DocumentPhoto.Type.PDF -> R.string.classification_upload_pdf_info
    }
}

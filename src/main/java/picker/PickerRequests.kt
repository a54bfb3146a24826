package picker

import com.bravenor.domain.model.document.DocumentPhoto

/**
 * MIME types the document picker offers: images and PDFs for a document photo.
 */
object PickerRequests {
    val IMAGE: Array<String> get() = DocumentPhoto.Type.IMAGE.supportedMimeTypes
}

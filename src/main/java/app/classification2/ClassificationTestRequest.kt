/*
 * Builds the upload body for a classification test from one document photo, sent as the only
 * document, named after the photo and tagged with the given test id.
 */
package app.classification2

import android.util.Base64
import com.bravenor.data.remote.entity.request.document.ClassificationTestDocumentProperty
import com.bravenor.data.remote.entity.request.document.ClassificationTestDocumentRequest
import com.bravenor.data.remote.entity.request.document.ClassificationTestDocumentsRequest
import com.bravenor.domain.model.document.DocumentPhoto

fun DocumentPhoto.toClassificationTestDocumentsRequest(
    testId: String
): ClassificationTestDocumentsRequest {
    // The whole file is loaded into memory; the DEFAULT flag breaks the Base64 text into lines,
    // and read errors propagate to the caller.
    val dataInBase64 = Base64.encodeToString(path.readBytes(), Base64.DEFAULT)
    return ClassificationTestDocumentsRequest(
        documents = listOf(
            ClassificationTestDocumentRequest(
                file = dataInBase64,
                filename = name,
                properties = ClassificationTestDocumentProperty(
                    testId = testId
                )
            )
        )
    )
}

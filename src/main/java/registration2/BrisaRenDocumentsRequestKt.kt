/*
 * Builds the upload request for one document photo. Its file is Base64-encoded and sent as the
 * only entry of the documents list, tagged with the test and question ids.
 */
package registration2

import android.util.Base64
import com.bravenor.data.remote.entity.request.document.BrisaRenDocumentProperty
import com.bravenor.data.remote.entity.request.document.BrisaRenDocumentRequest
import com.bravenor.data.remote.entity.request.document.BrisaRenDocumentsRequest
import com.bravenor.domain.model.document.DocumentPhoto

fun DocumentPhoto.toBrisaRenDocumentsRequest(
    testId: String,
    questionId: String
): BrisaRenDocumentsRequest {
    // Reads the whole file into memory. Base64.DEFAULT also breaks the output into lines every 76
    // characters.
    val encoded = Base64.encodeToString(path.readBytes(), Base64.DEFAULT)

    return BrisaRenDocumentsRequest(
        documents = listOf(
            BrisaRenDocumentRequest(
                file = encoded,
                filename = name,
                properties = BrisaRenDocumentProperty(
                    testId = testId,
                    questionId = questionId
                )
            )
        )
    )
}

/*
 * Projects the upload state into an in-progress type, current document number and document total,
 * read by the step collector.
 */
package quadaza

import com.bravenor.ui.register.brisaren.upload.QuadaZaState

object UploadItemMapper : (QuadaZaState) -> Any? {
    override fun invoke(state: QuadaZaState): Any? {
        return Triple(
            state.inProgressType,
            state.documentNr,
            state.totalNrOfDocuments,
        )
    }
}

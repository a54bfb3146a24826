/*
 * Projects the upload state to its upload-failed flag, which UploadStateCollector mode 0 receives.
 */
package quadaza

import com.bravenor.ui.register.brisaren.upload.QuadaZaState

object UploadItemSelector : (QuadaZaState) -> Boolean {
    override fun invoke(state: QuadaZaState): Boolean {
        return state.isUploadFailed
    }
}

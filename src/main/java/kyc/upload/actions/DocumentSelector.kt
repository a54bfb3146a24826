/*
 * Maps a KYC upload state to whether its upload failed.
 */
package kyc.upload.actions

object DocumentSelector : (KycUploadState) -> Boolean {

    override fun invoke(state: KycUploadState): Boolean {
        return state.isUploadFailed
    }
}

/*
 * Returns the given upload-documents state unchanged, for use wherever a state transform is
 * required.
 */
package document.upload

import com.bravenor.ui.register.document.upload.UploadDocumentsState

internal object DocumentUploadIdentityLambda : (UploadDocumentsState) -> UploadDocumentsState {
    override fun invoke(state: UploadDocumentsState) = state
}

/*
 * This is the closed set of one-off UI actions the KYC upload screen reacts to: two
 * error-with-retry variants that carry the failure, navigation to address upload with its
 * documents, success, and cooldown.
 */
package kyc.upload.actions

import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.user.MisaLioInfo

sealed class KycUploadAction {

    data class NavigateToAddressDocumentUpload(
        val kycUserInfo: MisaLioInfo,
        val document: Document,
        val additionalDocument: Document?,
    ) : KycUploadAction()

    data class ShowErrorAndRetryBrisaRen(val e: Exception) : KycUploadAction()

    data class ShowErrorAndRetryKycInfo(val e: Exception) : KycUploadAction()

    data object NavigateToSuccess : KycUploadAction()

    data object NavigateToCooldownDialog : KycUploadAction()
}

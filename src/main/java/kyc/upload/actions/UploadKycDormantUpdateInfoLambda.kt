/*
 * Submits the KYC dormant update info, then collects brisaRen documents if present or emits state;
 * errors ask for a retry.
 */
package kyc.upload.actions

import app.misalio.usecase.SubmitKycDormantUpdateInfoUseCase

internal suspend fun KycUploadViewModel.uploadKycDormantUpdateInfo() {
    // Without misaLioInfo nothing is submitted and no action is sent.
    val misaLioInfo = this.misaLioInfo ?: return

    when (val result = submitKycDormantUpdateInfoUseCase(misaLioInfo)) {
        is SubmitKycDormantUpdateInfoUseCase.UseCaseResult.Success -> {
            val brisaRen = brisaRen

            if (brisaRen != null) collectDocuments(brisaRen)
            else emitState()
        }
        is SubmitKycDormantUpdateInfoUseCase.UseCaseResult.Error -> {
            sendAction(KycUploadAction.ShowErrorAndRetryKycInfo(result.e))
        }
    }
}

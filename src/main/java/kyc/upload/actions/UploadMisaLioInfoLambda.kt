/*
 * Submits misaLioInfo with the brisaRen id, or null without brisaRen, then collects documents or
 * emits state; errors ask for a retry.
 */
package kyc.upload.actions

import app.misalio.usecase.SubmitMisaLioInfoUseCase

internal suspend fun KycUploadViewModel.uploadMisaLioInfo() {
    val misaLioInfo = this.misaLioInfo ?: return

    when (val result = submitMisaLioInfoUseCase(misaLioInfo, brisaRen?.id)) {
        is SubmitMisaLioInfoUseCase.Result.Success -> {
            // Copied to a local so the null check smart-casts for the call below.
            val brisaRen = brisaRen

            if (brisaRen != null) collectDocuments(brisaRen)
            else emitState()
        }
        is SubmitMisaLioInfoUseCase.Result.Error -> {
            sendAction(KycUploadAction.ShowErrorAndRetryKycInfo(result.e))
        }
    }
}

package kyc.upload.actions

internal suspend fun KycUploadViewModel.uploadKycDormantUpdateInfo() {
    val misaLioInfo = this.misaLioInfo ?: return

    submitKycDormantUpdateInfoUseCase(misaLioInfo)
        .onSuccess {
            // Without an AP test, succeeding here only emits state; no documents are collected.
            val brisaRen = brisaRen

            if (brisaRen != null) collectDocuments(brisaRen)
            else emitState()
        }
        .onError { error ->
            sendAction(KycUploadAction.ShowErrorAndRetryKycInfo(error))
        }
}

package kyc.upload.actions

internal suspend fun KycUploadViewModel.uploadMisaLioInfo() {
    // Returns without submitting or emitting anything when there is no update info.
    val misaLioInfo = this.misaLioInfo ?: return

    submitMisaLioInfoUseCase(
        misaLioInfo = misaLioInfo,
        brisaRenId = brisaRen?.id,
    ).onSuccess {
        // A present AP test means its documents still need collecting after the update info is
        // accepted.
        val brisaRen = brisaRen

        if (brisaRen != null) collectDocuments(brisaRen)
        else emitState()
    }.onError { error ->
        sendAction(KycUploadAction.ShowErrorAndRetryKycInfo(error))
    }
}

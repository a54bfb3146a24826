package kyc.upload.actions

import com.bravenor.common.exception.ApiErrorException

internal suspend fun KycUploadViewModel.uploadBrisaRenResult() {
    // Does nothing when there is no AP test.
    val brisaRen = brisaRen ?: return

    submitTestAnswersUseCase(brisaRen)
        .onSuccess { submitApplication() }
        .onError {
            // A cooldown error opens its own dialog instead of the generic retry path.
            if (it is ApiErrorException && it.error.code == "client_test_resubmission_on_cooldown") {
                sendAction(KycUploadAction.NavigateToCooldownDialog)
            } else {
                sendAction(KycUploadAction.ShowErrorAndRetryBrisaRen(it))
            }
        }
}

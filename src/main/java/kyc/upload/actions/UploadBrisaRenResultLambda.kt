/*
 * Submits the brisaRen test answers, then submits the application on success or sends a cooldown
 * or retry action on error.
 */
package kyc.upload.actions

import com.bravenor.common.exception.ApiErrorException
import registration2.SubmitTestAnswersUseCase

internal suspend fun KycUploadViewModel.uploadBrisaRenResult() {
    val brisaRen = brisaRen ?: return

    when (val result = submitTestAnswersUseCase.submitAnswers(brisaRen)) {
        is SubmitTestAnswersUseCase.Result.Success -> submitApplication()
        is SubmitTestAnswersUseCase.Result.Error -> {
            val error = result.e
            // Only this API error code leads to the cooldown dialog; every other error offers a
            // retry.
            if (error is ApiErrorException && error.error.code == "client_test_resubmission_on_cooldown") {
                sendAction(KycUploadAction.NavigateToCooldownDialog)
            } else {
                sendAction(KycUploadAction.ShowErrorAndRetryBrisaRen(error))
            }
        }
    }
}

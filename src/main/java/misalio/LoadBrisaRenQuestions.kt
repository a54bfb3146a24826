package misalio

import app.misalio.usecase.GetUpdateBrisaRenQuestionsUseCase
import com.bravenor.domain.model.user.MisaLioInfo

/**
 * Chooses the next screen from the AP test lookup: questions lead to the test, no content skips to
 * upload.
 */
internal class LoadBrisaRenQuestions(
    private val viewModel: MisaLioViewModel,
    private val info: MisaLioInfo,
) {

    suspend operator fun invoke() {
        // With no user loaded yet there is no id to query, so nothing is sent.
        val user = viewModel.userInfo ?: return
        val result = viewModel.getBrisaRenQuestions(user.id)
        when (result) {
            is GetUpdateBrisaRenQuestionsUseCase.Result.Success -> {
                viewModel.sendAction(
                    MisaLioEvent.NavigateToBrisaRen(
                        viewModel.firstProofOfAddress,
                        viewModel.secondProofOfAddress,
                        info,
                        result.brisaRen,
                        MisaLioViewModel.formatInstant(viewModel, user)
                    )
                )
                return
            }
            is GetUpdateBrisaRenQuestionsUseCase.Result.NoContent -> {
                viewModel.sendAction(
                    MisaLioEvent.NavigateToUpload(
                        viewModel.firstProofOfAddress,
                        viewModel.secondProofOfAddress,
                        info
                    )
                )
                return
            }
            is GetUpdateBrisaRenQuestionsUseCase.Result.Error -> {
                viewModel.sendAction(
                    MisaLioEvent.ShowErrorAndRetryBrisaRen(result.exception)
                )
            }
        }
    }
}

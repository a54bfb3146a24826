/*
 * Fetches BrisaRen questions for the current user and turns the result into exactly one navigation
 * or error event. Success opens BrisaRen with both proof-of-address documents, the info, the
 * questions and the formatted user instant. No content goes straight to upload with the documents
 * and info. An error sends a BrisaRen-specific retry event.
 */
package misalio

import app.misalio.usecase.GetUpdateBrisaRenQuestionsUseCase
import com.bravenor.domain.model.user.MisaLioInfo

internal class LoadBrisaRenQuestions(
    private val viewModel: MisaLioViewModel,
    private val info: MisaLioInfo,
) {

    suspend operator fun invoke() {
        // Without a loaded user, nothing is fetched and no event is sent.
        val user = viewModel.userInfo ?: return
        val result = viewModel.getBrisaRenQuestions(user.id)
        when (result) {
            is GetUpdateBrisaRenQuestionsUseCase.UseCaseResult.Success -> {
                viewModel.sendAction(
                    MisaLioEvent.NavigateToBrisaRen(
                        viewModel.firstProofOfAddress,
                        viewModel.secondProofOfAddress,
                        info,
                        result.brisaRen,
                        viewModel.formatInstant(user)
                    )
                )
                return
            }
            is GetUpdateBrisaRenQuestionsUseCase.UseCaseResult.NoContent -> {
                viewModel.sendAction(
                    MisaLioEvent.NavigateToUpload(
                        viewModel.firstProofOfAddress,
                        viewModel.secondProofOfAddress,
                        info
                    )
                )
                return
            }
            is GetUpdateBrisaRenQuestionsUseCase.UseCaseResult.Error -> {
                viewModel.sendAction(
                    MisaLioEvent.ShowErrorAndRetryBrisaRen(result.e)
                )
            }
        }
    }
}

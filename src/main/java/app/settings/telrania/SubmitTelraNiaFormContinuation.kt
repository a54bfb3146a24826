/*
 * Submits the stored form and questions through the view model's use case, after marking state as
 * in progress. A missing form or question set becomes an Error carrying ApiErrorException(0), and
 * the use case is not called. Both outcomes reset the state. Success then sends ClearEvent, and
 * Error sends ShowError with the exception.
 */
package app.settings.telrania

import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException

class SubmitTelraNiaFormContinuation(private val viewModel: TelraNiaFormViewModel) {
    suspend operator fun invoke() {
        var result: UseCase.Result<Unit>
        viewModel.setState { copy(isInProgress = true) }
        val form = viewModel.form
        val questions = viewModel.questions
        val submitTelraNiaFormAnswersUseCase = viewModel.submitTelraNiaFormAnswersUseCase
        if (form == null) {
            result =
                UseCase.Result.Error(ApiErrorException(0), false)
        } else if (questions == null) {
            result =
                UseCase.Result.Error(ApiErrorException(0), false)
        } else {
            result = submitTelraNiaFormAnswersUseCase.proceedWithRequest(
                form,
                questions
            )
        }
        // A result that is neither Success nor Error sends no event and leaves isInProgress set.
        if (result is UseCase.Result.Success) {
            viewModel.setState { ResettableStateSelector.BY_RESET(this) as TelraNiaFormState }
            viewModel.sendAction(FormEvent.ClearEvent)
        } else if (result is UseCase.Result.Error) {
            viewModel.setState { ResettableStateSelector.BY_RESET(this) as TelraNiaFormState }
            viewModel.sendAction(FormEvent.ShowError(result.exception))
        }
    }
}

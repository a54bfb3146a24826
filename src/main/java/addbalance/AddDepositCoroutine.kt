/*
 * Runs one deposit request as a launched coroutine block. It turns progress on and calls the
 * deposit use case with the account id and amount. On success it sends NavigateBack and leaves
 * progress on; on error it clears progress and sends ShowError.
 */
package addbalance

import app.demoaccount.AddDepositUseCase
import app.usecase2.UseCase
import kotlinx.coroutines.CoroutineScope

class AddDepositCoroutine(
    private val viewModel: AddBalanceViewModel,
    private val accountId: String,
    private val amount: Double
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setState(StartProgressUpdater)
        val result = viewModel.addDepositUseCase.invoke(AddDepositUseCase.Params(accountId, amount))
        if (result is UseCase.Result.Success) {
            viewModel.sendAction(AddBalanceAction.NavigateBack)
        } else if (result is UseCase.Result.Error) {
            viewModel.setState(ResetStateUpdater)
            viewModel.sendAction(AddBalanceAction.ShowError(result.exception))
        }
    }
}

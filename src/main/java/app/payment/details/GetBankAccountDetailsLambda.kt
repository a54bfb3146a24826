/*
 * Fetches the saved bank accounts through the view model's use case and stores them both on the
 * view model and in screen state; an error result becomes an error effect.
 */
package app.payment.details

import bank.account.BankAccountDetails
import app.usecase2.UseCase

suspend fun getBankAccountDetailsLambda(viewModel: PaymentDetailsViewModel) {
        val result = viewModel.getBankAccountDetailsUseCase(Unit)
        // Any other result type leaves the stored list and the state unchanged.
        if (result is UseCase.Result.Success<*>) {
            viewModel.bankAccountDetails = result.output as List<BankAccountDetails>
            // The form's bank-account picker lists them.
            viewModel.setState { copy(bankAccountsDetails = viewModel.bankAccountDetails) }
        } else if (result is UseCase.Result.Error<*>) {
            viewModel.sendAction(PaymentEffect.ShowError(result.exception))
        }
}

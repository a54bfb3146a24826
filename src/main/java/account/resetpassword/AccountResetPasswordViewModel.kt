/*
 * Runs an account password reset in a coroutine and reports how it went as a one-shot action; the
 * view state stays Unit.
 */
package account.resetpassword

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch
import tradingaccount.usecase.ResetTaPasswordUseCase

class AccountResetPasswordViewModel(
    private val resetTaPasswordUseCase: ResetTaPasswordUseCase
) : BaseViewModel<Unit, ResetPasswordAction>(Unit) {

    fun onResetPasswordClicked(accountId: String) {
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared.
        viewModelScope.launch {
            // The exception of an Error result is passed on inside ShowError for the dialog to
            // report.
            when (val result = resetTaPasswordUseCase(accountId)) {
                is ResetTaPasswordUseCase.Result.Success -> sendAction(ResetPasswordAction.ShowSuccess)
                is ResetTaPasswordUseCase.Result.Error -> sendAction(ResetPasswordAction.ShowError(result.exception))
            }
        }
    }

}

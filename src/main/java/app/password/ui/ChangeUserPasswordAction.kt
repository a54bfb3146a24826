/*
 * Sends the current user's old and new passwords to the change-password use case. Its three
 * outcomes become success handling, general error handling, or an invalid-credentials state
 * followed by cleared errors.
 */
package app.password.ui

import androidx.lifecycle.viewModelScope
import app.signin.ChangeUserPasswordUseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.changepassword.ChangePasswordViewModel
import app.eldevex.ContestLambda
import kotlinx.coroutines.launch

internal suspend fun ChangePasswordViewModel.changeUserPassword(oldPassword: String, newPassword: String) {
    val userId: String? = user?.id
    // Without a user id, nothing is sent and the call returns silently.
    if (userId == null) return
    val params = ChangeUserPasswordUseCase.Params(userId, oldPassword, newPassword)
    when (val result = changeUserPasswordUseCase.invoke(params)) {
        is ChangeUserPasswordUseCase.Result.Success -> {
            // Success handling runs in a new coroutine, so this function returns without waiting
            // for it.
            viewModelScope.launch {
                handleChangePasswordSuccessResult()
            }
        }

        is ChangeUserPasswordUseCase.Result.Error -> {
            handleError(result.e)
        }

        is ChangeUserPasswordUseCase.Result.InvalidCredentials -> {
            setState { ContestLambda(6, result.e)(this) as ChangePasswordState }
            setState(ClearErrorsState)
        }
    }
}

/*
 * Refreshes the user, reporting only an Error result as a ShowError action, then restarts the user
 * observer in viewModelScope.
 */
package phone2

import androidx.lifecycle.viewModelScope
import app.signin.RefreshUserUseCase
import com.bravenor.ui.phone.PhoneAction
import com.bravenor.ui.phone.PhoneNumbersViewModel
import kotlinx.coroutines.launch

suspend fun PhoneNumbersViewModel.refreshUserCoroutine() {
    when (val refreshUserResult = refreshUserUseCase()) {
        is RefreshUserUseCase.RefreshUserResult.Error -> sendAction(PhoneAction.ShowError(refreshUserResult.e))
        else -> Unit
    }
    // Cancels the earlier observer, if any, before starting a new one.
    observeUserJob?.cancel()
    // Storing the job lets the next call cancel this observer.
    observeUserJob = viewModelScope.launch { observeUserCoroutine() }
}

package app.settings.tab

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Fetches the user first, then keeps collecting updates until refreshUserJob is cancelled.
 */
fun SettingsTabViewModel.refreshUser() {
    refreshUserJob = viewModelScope.launch {
        fetchUserUseCase()
        observeUserUseCase().collect { newUser ->
            user = newUser
            onUserUpdated()
        }
    }
}

/*
 * Refreshes the user, then keeps collecting user updates in the view model scope, storing each one
 * and updating the toolbar until refreshUserJob is cancelled.
 */
package app.settings.tab

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsTabViewModel.refreshUser() {
    refreshUserJob = viewModelScope.launch {
        refreshUserUseCase()
        observeUserUseCase.create().collect { newUser ->
            user = newUser
            updateToolbar()
        }
    }
}

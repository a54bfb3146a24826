package app.dashboard.viewmodel

import app.signin.RefreshUserUseCase

suspend fun DashboardViewModel.refreshUserCoroutine() {
    val result = refreshUserUseCase()
    when (result) {
        is RefreshUserUseCase.RefreshUserResult.Success -> {
            // Only a successful refresh runs the refreshed-user handling.
            onUserRefreshed()
        }
        is RefreshUserUseCase.RefreshUserResult.Error -> {
            // Errors are sent as an action; any other result is ignored.
            sendAction(DashboardAction.ShowError(result.exception))
        }
        else -> Unit
    }
}

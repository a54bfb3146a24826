package app.dashboard.viewmodel

import app.signin.RefreshUserUseCase

internal suspend fun DashboardViewModel.refreshUserCoroutine() {
    val result = refreshUserUseCase.invoke()
    when (result) {
        is RefreshUserUseCase.RefreshUserResult.Success -> {
            // Only a successful refresh stores the user and updates the toolbar for it.
            user = result.user
            updateToolbar()
        }
        is RefreshUserUseCase.RefreshUserResult.Error -> {
            // Errors are sent as an action; any other result is ignored.
            sendAction(DashboardAction.ShowError(result.e))
        }
        else -> Unit
    }
}

/*
 * Logs out first, then sends NavigateBackToLogin, so navigation waits for logout.
 */
package com.bravenor.ui.register.brisaren

internal suspend fun BrisaRenViewModel.proceedToLogout() {
    logoutUseCase()
    sendAction(BrisaRenAction.NavigateBackToLogin)
}

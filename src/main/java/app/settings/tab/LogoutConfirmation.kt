/*
 * After confirmation, clears biometrics and browser data, shows loading and logs out. It navigates
 * to the edit-email screen only once logout returns.
 */
package app.settings.tab

internal suspend fun SettingsTabViewModel.logoutConfirmation() {
    clearBiometricsDataUseCase.clear()
    setState(ShowLoadingUpdate)
    sendAction(SettingsAction.ClearBrowserData)
    logoutUseCase()
    sendAction(SettingsAction.NavigateToEditEmail)
}

package app.settings.tab

private suspend fun SettingsTabViewModel.logoutConfirmation() {
    // Biometric data and browser data are cleared before logout runs.
    clearBiometricsDataUseCase()
    setState(ShowLoadingUpdate)
    sendAction(SettingsAction.ClearBrowserData)
    logoutUseCase()
    sendAction(SettingsAction.NavigateToEditEmail)
}

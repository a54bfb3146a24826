package app.settings.tab

private suspend fun SettingsTabViewModel.loadRiskWarningByLegalEntity() {
    // A null user passes a null legal entity through to the use case.
    riskWarning = getRiskWarningByLegalEntityUseCase(legalEntity = user?.legalEntity)
}

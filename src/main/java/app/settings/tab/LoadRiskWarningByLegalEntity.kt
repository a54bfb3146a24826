/*
 * Stores the risk-warning percentage for the user's legal entity, or null without a user.
 */
package app.settings.tab

internal suspend fun SettingsTabViewModel.loadRiskWarningByLegalEntity() {
    riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(legalEntity = user?.legalEntity)
}

/*
 * Fetches the risk-warning percentage for the user's legal entity and stores it.
 */
package app.register.nci

internal suspend fun NciViewModel.getRiskWarningByLegalEntity() {
    riskWarningPercentage = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(userState?.legalEntity)
}

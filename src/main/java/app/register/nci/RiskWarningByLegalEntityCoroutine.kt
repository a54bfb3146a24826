package app.register.nci

/**
 * A null user state passes a null legal entity to the use case.
 */
internal suspend fun NciViewModel.getRiskWarningByLegalEntity() {
    title = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(userState?.legalEntity)
}

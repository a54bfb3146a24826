package app.register.leadstep6

/**
 * Stores the risk warning percentage for the user's legal entity in the view model state.
 */
suspend fun LeadStep6ViewModel.getRiskWarningByLegalEntity() {
    val riskWarning = getRiskWarningByLegalEntityUseCase
        .getRiskWarningPercentage(user.legalEntity)
    setState { copy(riskWarning = riskWarning) }
}

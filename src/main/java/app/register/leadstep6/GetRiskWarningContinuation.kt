package app.register.leadstep6

/**
 * Stores the risk warning percentage for the user's legal entity on the view model.
 */
suspend fun LeadStep6ViewModel.getRiskWarningByLegalEntity() {
    riskWarning = getRiskWarningByLegalEntityUseCase
        .getRiskWarningPercentage(user.legalEntity)
}

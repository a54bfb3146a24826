package register.lead.step3

/**
 * Loads the risk warning text for the lead's legal entity
 */
internal class RiskWarningLambda(private val viewModel: LeadStep3ViewModel) {
    suspend operator fun invoke() {
        val legalEntity = viewModel.user.legalEntity
        // The legal entity is passed as is, even when null, with no SC fallback.
        val riskWarning = viewModel.getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(legalEntity)
        viewModel.setState { copy(riskWarning = riskWarning) }
    }
}

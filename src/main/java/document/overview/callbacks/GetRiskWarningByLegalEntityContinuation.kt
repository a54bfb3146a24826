package document.overview.callbacks

internal class GetRiskWarningByLegalEntityContinuation(private val viewModel: DocumentOverviewViewModel) {
    /**
     * Passes no legal entity to the view model.
     */
    suspend operator fun invoke() = viewModel.getRiskWarningByLegalEntity(legalEntity = null)
}

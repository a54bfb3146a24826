/*
 * Asks the view model for the risk warning with no legal entity.
 */
package document.overview.callbacks

internal class GetRiskWarningByLegalEntityContinuation(private val viewModel: DocumentUploadViewModel) {
    suspend operator fun invoke() = viewModel.fetchRiskWarning(legalEntity = null)
}

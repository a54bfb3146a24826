/*
 * Fetches the risk warning percentage, passing null, and copies the result into the state's
 * riskWarning field.
 */
package lead

internal class RiskWarningCoroutine(
    private val viewModel: LeadStep2ViewModel
) {
    suspend fun loadRiskWarning() {
        val getRiskWarningResponse = viewModel.getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(null)

        viewModel.setState {
            copy(
                riskWarning = getRiskWarningResponse
            )
        }
    }
}

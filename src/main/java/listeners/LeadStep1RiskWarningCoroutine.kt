/*
 * Fetches the risk warning with a null argument, stores it, then refreshes the state.
 */
package listeners

import com.bravenor.ui.register.lead.step1.LeadStep1ViewModel

suspend fun LeadStep1ViewModel.loadRiskWarning() {
    this.riskWarning = this.getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(null)
    updateState()
}

/*
 * Looks up the risk warning for the user's legal entity and always writes the result into state.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel

suspend fun LeadStep4ViewModel.getRiskWarningCoroutine() {
    val riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(user.legalEntity)
    setState { copy(riskWarning = riskWarning) }
}

package register.lead.step3

import com.bravenor.common.LegalEntity

/**
 * Fetches the support contacts for the lead's legal entity, defaulting to SC
 */
internal class SupportContactsLambda(private val viewModel: LeadStep3ViewModel) {
    suspend operator fun invoke() {
        // A lead without a legal entity gets the SC support contacts.
        val legalEntity = viewModel.user.legalEntity ?: LegalEntity.SC
        viewModel.getSupportContactsUseCase.getSupportContactsRemotely(legalEntity = legalEntity)
    }
}

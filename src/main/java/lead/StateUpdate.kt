/*
 * Builds the step's state from the view model's selected country, legal entity and current step,
 * plus the regulator items and newsletter flag given to it.
 */
package lead

import com.bravenor.common.LegalEntity

internal class StateUpdate(
    private val viewModel: LeadStep2ViewModel,
    private val items: List<EntityRegulatorItem>,
    private val isAllowedForProvidingNewsletters: Boolean,
) : StateProducer {
    override fun invoke(state: LeadStep2State): LeadStep2State {
        // The regulators section shows only when items is non-empty, and a null legalEntity makes
        // isEU, isUK and isSC all false.
        return state.copy(
            selectedCountryName = viewModel.selectedCountry?.name,
            entityRegulators = items,
            isNewslettersCheckboxVisible = isAllowedForProvidingNewsletters,
            isEntityRegulatorsVisible = items.isNotEmpty(),
            isEU = viewModel.legalEntity == LegalEntity.EU,
            isUK = viewModel.legalEntity == LegalEntity.UK,
            isSC = viewModel.legalEntity == LegalEntity.SC,
            isNextButtonEnabled = with(LeadStep2ViewModel) { viewModel.canSubmit() },
            isAdditionalInfoVisible = viewModel.legalEntity?.id == LegalEntity.UK.id,
            registrationPart1Steps = viewModel.currentStep,
        )
    }
}

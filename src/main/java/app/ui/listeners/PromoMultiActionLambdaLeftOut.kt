package app.ui.listeners

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import kotlin.jvm.internal.Lambda
import dashboard.carousel.CarouselItem
import com.bravenor.ui.selranex.SelraNexFragment
import app.selranex.ui.SelraNexAction
import app.register.lead.LeadStep4State
import app.support.common.LegalEntities

/**
 * Variants 1 and 5 of PromoMultiActionLambda (the lead step 4 state mapping and the banner
 * click; 5 names CarouselItem.Banner and SelraNexAction.OpenBanner), moved here unchanged:
 * nothing constructs this variant and it names LegalEntities and lead step 4 state/view-model
 * members of another version of that screen that the tree lacks, so this file stays out of the
 * build.
 */
// Shared callback class: variant selects which callback this instance runs.
class PromoMultiActionLambdaLeftOut(
    private val variant: Int,
    private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any?
{
    /**
     * Each variant casts arg and capturedValue to its own types; a mismatched pairing fails with a
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            5 -> {
                val item = arg as CarouselItem
                val viewModel = (capturedValue as SelraNexFragment).viewModel
                // Only banner items open anything; other carousel items are ignored.
                if (item is CarouselItem.Banner) {
                    viewModel.sendAction(SelraNexAction.OpenBanner(item.banner))
                }
                Unit
            }
            1 -> {
                val state = arg as LeadStep4State
                val viewModel = capturedValue as LeadStep4ViewModel
                val items = viewModel.createItems()
                val taxIdForm = viewModel.createTaxIdForm(false)
                val isPoliticallyExposedPerson = viewModel.user.isPoliticallyExposedPerson
                val taxIdAvailable = viewModel.user.taxIdAvailable
                val isTaxIdRequired = LegalEntities.requiresTaxId(viewModel.user.legalEntity)
                val taxId = viewModel.user.taxId
                val hasUnavailableReason = viewModel.user.taxIdUnavailableReasonId != null
                val isInputValid = viewModel.isInputValid()
                val initialTaxId = viewModel.initialTaxId
                state.copy(
                    items = items,
                    taxIdForm = taxIdForm,
                    isTaxIdAvailable = taxIdAvailable,
                    taxId = taxId,
                    isTaxIdRequired = isTaxIdRequired,
                    isTaxIdUnavailableReasonSelected = hasUnavailableReason,
                    isPoliticallyExposedPerson = isPoliticallyExposedPerson,
                    isInputValid = isInputValid,
                    isTaxIdChanged = initialTaxId == null || initialTaxId != viewModel.stateFlow.value.submittedTaxId
                )
            }
            else -> throw IllegalArgumentException("Unknown variant: $variant")
        }
    }
}

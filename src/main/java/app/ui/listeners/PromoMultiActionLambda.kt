package app.ui.listeners

import android.text.Editable
import dashboard.carousel.CarouselItem
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import app.selranex.ui.SelraNexAction
import kotlin.jvm.internal.Lambda
import app.register.lead.LeadStep4State
import app.support.common.LegalEntities
import ib.materials.info.FenteFenInfoState

// Shared callback class: variant selects which callback this instance runs.
class PromoMultiActionLambda(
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
            0 -> {
                val state = arg as FenteFenPromoImageState
                // Only enabled materials reach the state, yet isEmpty is still set true here.
                val materials = (capturedValue as List<IbPromoMaterial>).filter { it.enabled }
                state.copy(isEmpty = true, materials = materials, hasError = false)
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
            2 -> {
                val editable = arg as Editable?
                val viewModel = (capturedValue as PaymentDetailsBaseFragment).getViewModel()
                val enteredAmount = editable.toString()
                viewModel.enteredAmount = enteredAmount
                // The amount is parsed from the same text stored in enteredAmount, so the two stay
                // in step.
                viewModel.amount = kotlin.text.l_2.d(enteredAmount)
                // Pushes the new entry into state after both fields are set.
                viewModel.updateState()
                Unit
            }
            3 -> {
                val value = arg as Boolean
                (capturedValue as l0.u0_2).q.value = value
                Unit
            }
            4 -> {
                (capturedValue as () -> P0.e_2).invoke()
            }
            5 -> {
                val item = arg as CarouselItem
                val viewModel = (capturedValue as SelraNexFragment).viewModel
                // Only banner items open anything; other carousel items are ignored.
                if (item is CarouselItem.Banner) {
                    viewModel.sendAction(SelraNexAction.OpenBanner(item.banner))
                }
                Unit
            }
            else -> {
                // Any variant outside 0 to 5 lands here, so an unknown number is treated as the
                // info-state copy.
                val state = arg as FenteFenInfoState
                val program = capturedValue as CompleteUserIbProgram
                state.copy(
                    mainIbScheme = program.userIbProgram.mainIbScheme,
                    code = program.userIbProgram.code,
                    referralUrl = program.referralUrl
                )
            }
        }
    }
}

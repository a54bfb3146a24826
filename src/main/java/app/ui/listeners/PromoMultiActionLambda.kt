package app.ui.listeners

import android.text.Editable
import dashboard.carousel.CarouselItem
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import app.selranex.ui.SelraNexAction
import kotlin.jvm.internal.Lambda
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

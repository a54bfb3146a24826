/*
 * Depending on the variant, it reduces a promo image state from a captured materials list, copies
 * an entered amount into the payment details view model, or fills an info state from a captured
 * program. Any variant other than 0 and 2 takes the last branch.
 */
package app.ui.listeners

import android.text.Editable
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.promo.IbPromoMaterial
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import kotlin.jvm.internal.Lambda
import ib.materials.info.FenteFenInfoState

// Shared callback class: variant selects which callback this instance runs.
class PromoMultiActionLambda(
    private val variant: Int,
    private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any?
{
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            0 -> {
                val state = arg as FenteFenPromoImageState
                // Only enabled materials reach the state, and the no-results flag follows whether they are empty.
                val materials = (capturedValue as List<IbPromoMaterial>).filter { it.enabled }
                state.copy(isNoResultsViewVisible = materials.isEmpty(), promoMaterials = materials, isInProgress = false)
            }
            2 -> {
                val editable = arg as Editable?
                val viewModel = (capturedValue as PaymentDetailsBaseFragment).getViewModel()
                // Calling toString on a null Editable gives "null", which toBigDecimalOrNull turns
                // into null; text such as "12.5" becomes 12.5, while amountText keeps the raw
                // text.
                val enteredAmount = editable.toString()
                viewModel.amountText = enteredAmount
                viewModel.convertedAmount = enteredAmount.toBigDecimalOrNull()
                // This runs after both amount fields are set, so the rebuilt state sees the new
                // values.
                viewModel.updateState()
                Unit
            }
            else -> {
                val state = arg as FenteFenInfoState
                val program = capturedValue as CompleteUserIbProgram
                // Only the scheme, the IB code and the referral URL change; the other fields of
                // the info state are kept.
                state.copy(
                    ibScheme = program.userIbProgram.mainIbScheme,
                    clientIbCode = program.userIbProgram.code,
                    referralUrl = program.referralUrl
                )
            }
        }
    }
}

/*
 * Runs a no-argument action picked by kind: kind 0 calls the target as a plain callback, and kind
 * 1 asks the fragment's view model to open the currency chooser with the current selection.
 */
package app.ui2

import app.payment.details.PaymentEffect
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment

internal class ActionLambda(private val kind: Int, private val target: Any) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> (target as Function0<Unit>).invoke()
        1 -> {
            val vm = (target as PaymentDetailsBaseFragment).getViewModel()
            val codes = vm.currencyCodes
            val sel = vm.selectedCurrencyCode
            // An index of -1 tells the dialog that the selected code is not among the offered
            // codes.
            val idx = if (codes.contains(sel)) codes.indexOf(sel) else -1
            vm.sendEffect(PaymentEffect.NavigateToChooseCurrencyDialog(idx, vm.currencyCodes))
            Unit
        }
        else -> { val o = target as D1.o_2; D1.m_2(D1.n_2.b(o.a, o.b)) }
    }
}

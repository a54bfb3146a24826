/*
 * Runs one of three click reactions, chosen by the type given at construction, and casts target to
 * the class that reaction needs. Type 0 expects a PaymentDetailsBaseFragment, type 1 a
 * DepositPellaTraFragment, and any other value an AmountEditText. A target of any other class
 * makes the cast throw ClassCastException.
 */
package app.payment.details

import app.pellatra.DepositPellaTraFragmentPellaTraAction
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import com.bravenor.ui.view.payment.AmountEditText
import kotlin.jvm.internal.Lambda
import ui.util.hideKeyboardFromView

class ActionInvoker(val type: Int, val target: Any) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (type) {
            0 -> {
                val vm = (target as PaymentDetailsBaseFragment).getViewModel()
                vm.sendAction(PaymentEffect.NavigateToUnionPayDialog)
            }
            1 -> {
                val vm = (target as DepositPellaTraFragment).viewModel

                val provider = vm.provider

                vm.sendAction(DepositPellaTraFragmentPellaTraAction.NavigateToRegulatorInformation(provider))
            }
            else -> {
                val amountView = target as AmountEditText
                amountView.hideKeyboardFromView()
                amountView.binding.root.clearFocus()
                // The keyboard is hidden and focus cleared before the currency callback runs, so
                // no field keeps focus when the selection opens.
                amountView.onCurrencySelectionClicked.invoke()
            }
        }
    }
}

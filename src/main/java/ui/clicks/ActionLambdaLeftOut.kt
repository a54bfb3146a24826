package ui.clicks

import app.ui.binding2.ButtonProgressBinding
import ui.util.StateObserverScope
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment

/**
 * Kinds 0 and 5 of ActionLambda (request progress of a button binding, payment amount required),
 * moved here unchanged: nothing constructs these kinds and they name
 * ButtonProgressBinding.isRequestInProgress and PaymentDetailsViewModel.amountRequired of another
 * version of those screens that the tree lacks, so this file stays out of the build.
 */
class ActionLambdaLeftOut(val index: Int, val screen: Any) : (Any?) -> Any? {
    override fun invoke(prop: Any?): Any? {
        return when (index) {
            0 -> {
                prop as StateObserverScope
                val binding = screen as ButtonProgressBinding
                prop.observeNotNull(
                        prop.mapState(InProgressSelector)
                ) { isInProgress -> binding.isRequestInProgress = isInProgress
                }
                // Returns Unit because this body only registers an observer; the binding follows
                // isInProgress from then on.
                Unit
            }
            5 -> {
                prop as Boolean
                screen as PaymentDetailsBaseFragment
                screen.viewModel.amountRequired(prop)
                Unit
            }
            else -> throw IllegalArgumentException("Unsupported index: $index")
        }
    }
}

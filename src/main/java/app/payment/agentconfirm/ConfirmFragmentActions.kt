/*
 * Puts three no-argument callbacks behind one invoke. Id 0 opens the agent's power-of-attorney
 * page, id 2 calls a two-int function with fixed values, and any other id simply calls target.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import com.bravenor.ui.payment.paymentagentconfirm.ConfirmationEffect
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment

// Several small callbacks sharing one class; classId picks the callback and target is what it acts on.
class ConfirmFragmentActions(val classId: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val viewModel = (target as PaymentAgentConfirmationFragment).viewModel
                val agent = viewModel.agent
                // With no agent loaded, the tap does nothing. For id 0, target must be the
                // confirmation fragment, or the cast throws ClassCastException.
                if (agent != null) {
                    viewModel.sendAction(ConfirmationEffect.NavigateToWebsite(agent.powerOfAttorneyUrl))
                }
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Int, Int) -> Any?)(2131951827, 2131951828)
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?)()
                Unit
            }
        }
    }
}

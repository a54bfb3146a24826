/*
 * Holds two callbacks. Id 0 opens the terms and conditions dialog from data stored on the view
 * model. Any other id calls target as a two-int function with fixed values.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.ui.payment.paymentagentconfirm.ConfirmationEffect
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationFragment

// Several small callbacks sharing one class; classId picks the callback and target is what it acts on.
class ConfirmTermsActions(val classId: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                val viewModel = (target as PaymentAgentConfirmationFragment).viewModel
                val requiredFields = viewModel.requiredFields
                val provider = viewModel.provider
                val providerTarget = viewModel.providerTarget
                // If any of the three is null, nothing is sent. This happens, for example, before
                // getPaymentProviderParameters has stored requiredFields, so the tap is silently
                // ignored.
                if (requiredFields != null && provider != null && providerTarget != null) {
                    viewModel.sendAction(
                        ConfirmationEffect.NavigateToTermsAndConditionsDialog(
                            requiredFields,
                            TermsAndConditionsData(providerTarget, provider)
                        )
                    )
                }
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as (Int, Int) -> Any?)(2131951839, 2131951840)
                Unit
            }
        }
    }
}

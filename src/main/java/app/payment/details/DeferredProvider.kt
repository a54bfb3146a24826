/*
 * A deferred action for the payment details screen that opens the terms and conditions dialog when
 * it is invoked with type 0.
 */
package app.payment.details

import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies a value by type: 0 opens terms and conditions and returns Unit; the File type is
 * in DeferredProviderLibraryInternals.
 */
class DeferredProvider(val type: Int, val target: Any) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // Any type other than 0 throws IllegalStateException from error().
        when (type) {
            0 -> {
                val vm = (target as PaymentDetailsBaseFragment).getViewModel()

                // If paymentFormState or its tc is null, no effect is sent and the call does
                // nothing visible.
                val termsAndConditions = vm.paymentFormState?.tc
                if (termsAndConditions != null) {
                    vm.sendAction(
                        PaymentEffect.NavigateToTermsAndConditionsDialog(
                            termsAndConditions,
                            TermsAndConditionsData(vm.providerTarget, vm.provider),
                        ),
                    )
                }
                // Unit is returned whether or not the dialog was requested, because invoke must
                // return Any.
                return Unit
            }
            else -> error("unknown kind")
        }
    }
}

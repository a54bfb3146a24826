package app.payment.details

import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Lazily supplies a value by type: 0 opens terms and conditions and returns Unit, any other type
 * yields a File.
 */
class DeferredProvider(val type: Int, val target: Any) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val vm = (target as PaymentDetailsBaseFragment).getViewModel()

                val termsAndConditions = vm.termsAndConditions
                // Without terms and conditions loaded nothing is sent.
                if (termsAndConditions != null) {
                    vm.sendAction(
                        PaymentEffect.NavigateToTermsAndConditionsDialog(
                            termsAndConditions,
                            TermsAndConditionsData(vm.providerTarget, vm.provider),
                        ),
                    )
                }
                return Unit
            }
            else -> {
                val file = (target as q2.p_2).a.invoke() as File
                val absolutePath = file.absolutePath
                // The shared lock makes the check and the add one atomic step, so two callers
                // cannot both register the same path.
                synchronized(q2.p_2.l) {
                    val activeFiles = q2.p_2.k
                    // A path already in the active set means a second DataStore on the same file;
                    // check throws IllegalStateException.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: " + file +
                            ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                return file
            }
        }
    }
}

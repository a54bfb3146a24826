/*
 * Forwards a callback value by kind: 0 sets a view model's editable flag, and any other kind
 * copies a string to the clipboard through a payment details fragment.
 */
package app.settings.telrania

import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import ui.util.copyResourceToClipboard

class ForwardingCallbackAdapter(
    val kind: Int,
    private val receiver: Any,
) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 needs a TelraNiaFormViewModel receiver and a Boolean value.
            0 -> {
                (receiver as TelraNiaFormViewModel).setEditableFlag(value as Boolean)
            }

            else -> {
                // Other kinds need a String value and a PaymentDetailsBaseFragment receiver.
                val content: String = value as String
                ((receiver as PaymentDetailsBaseFragment)).copyResourceToClipboard(content, 2131952904, 2131952836)
            }
        }
    }
}

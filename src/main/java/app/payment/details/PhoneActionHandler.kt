package app.payment.details

import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import java.util.Locale
import ui.util.copyResourceToClipboard

class PhoneActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    descriptor: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    descriptor,
    flags
),
    Function1<String, Any?> {

    /**
     * Kind 0 needs a PaymentDetailsViewModel receiver, every other kind a
     * DepositPellaTraFragment.
     */
    override fun invoke(phoneNumber: String) {
        when (kind) {
            0 -> {
                val viewModel = this.receiver as PaymentDetailsViewModel
                // Take the number part of the phone text
                val filteredPhone = phoneNumber.split(" ").last()
                // Check if phone title contains whatsapp, if it does, navigate to whatsapp, otherwise navigate to call app
                if (phoneNumber.lowercase(Locale.getDefault()).contains("whatsapp")) {
                    viewModel.sendAction(PaymentEffect.NavigateToWhatsApp(filteredPhone))
                } else {
                    viewModel.sendAction(PaymentEffect.NavigateToCallApp(filteredPhone))
                }
            }
            else -> {
                val fragment = receiver as DepositPellaTraFragment
                fragment.apply {
                    // Copies the full text passed in, not the filtered number.
                    copyResourceToClipboard(
                        phoneNumber,
                        2131952904,
                        2131952903,
                    )
                }
            }
        }
    }
}

package app.ib.promolink

import android.text.SpannableString
import androidx.core.view.isVisible
import app.ui.binding2.CheckoutFormBinding
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import handlers.FragmentClickHandler
import ui.util.localizeText
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else kind (payment regulation checkbox) of UiStateCollector, moved here unchanged: nothing in
 * the build constructs it and it names handlers.FragmentClickHandler, which the tree lacks, so this
 * file stays out of the build.
 */
class UiStateCollectorLeftOut(val kind: Int, val fragment: Fragment, val binding: Any) :
    FlowCollector<Any?> {
    /**
     * Any kind other than 0 to 5 expects a Boolean regulation flag on a payment details fragment.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                val clientRegulation = value as Boolean
                val f = fragment as PaymentDetailsBaseFragment
                val b = binding as CheckoutFormBinding
                // The text and listener are set whatever the flag is, so they are ready when the
                // checkbox turns visible.
                b.thirdCheckbox.isVisible = clientRegulation
                b.thirdCheckbox.setTextWithLink(
                    SpannableString(
                        f.localizeText(f.getString(2131952881)),
                    ),
                )
                b.thirdCheckbox.setOnClickListener(FragmentClickHandler(8, f))
            }
        }
    }
}

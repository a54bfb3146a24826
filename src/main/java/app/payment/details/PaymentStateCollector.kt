/*
 * One FlowCollector serving three screens, selected by kind. Kind 0 toggles a payment loading
 * view, kind 1 shows or hides a document expiration view, and any other kind puts a phone number
 * error on an input. The roles of owner and binding change with kind: for the last kind, owner is
 * the InputFormBinding and binding is the PhoneChangeFragment.
 */
package app.payment.details

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding2.CheckoutFormBinding
import app.phone.PhoneNumberError
import app.ui.binding2.InputFormBinding
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding2.FragmentSelraNexBinding

class PaymentStateCollector(private val kind: Int, private val owner: Any?, private val binding: Any?) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean
                (owner as PaymentDetailsBaseFragment).run {
                    (this@PaymentStateCollector.binding as CheckoutFormBinding).run {
                        // The scroll container and the loading view are always opposite: true
                        // hides the content and shows the loader.
                        scrollContainerView.isVisible = !isLoading
                        paymentLoadingView.isVisible = isLoading
                    }
                }
            }
            1 -> {
                val classificationInput = value as Triple<Boolean, Boolean, List<*>>
                val (isDocumentExpirationViewVisible, isMainCarouselVisible, mainCarouselItems) = classificationInput
                val thisRef = owner as SelraNexFragment
                thisRef.run {
                    (this@PaymentStateCollector.binding as FragmentSelraNexBinding).run {
                        // The expiration view takes priority over the carousel, so (true, true,
                        // items) still shows it. (false, true, empty list) falls to the last
                        // branch and the view becomes gone.
                        if (isDocumentExpirationViewVisible) {
                            documentExpirationView.isVisible = true
                            documentExpirationView.setContent {
                                DocumentExpirationView()
                            }
                        } else if (isMainCarouselVisible && mainCarouselItems.isNotEmpty()) {
                            // Hidden but still taking its layout space
                            documentExpirationView.isInvisible = true
                        } else {
                            documentExpirationView.isVisible = false
                        }
                    }
                }
            }
            else -> {
                // When getErrorMessageRes returns null, the let yields null and the input's error
                // is cleared.
                val error = value as PhoneNumberError
                (owner as InputFormBinding).inputLayout.error = error.getErrorMessageRes()?.let {
                    (binding as PhoneChangeFragment).getString(
                        it,
                    )
                }
            }
        }
    }
}

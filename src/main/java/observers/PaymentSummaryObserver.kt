/*
 * Registers four observers on PellaTraState: the payment provider, the provider title, the balance
 * text and the payment list. The provider and balance are written by inline FlowCollector lambdas
 * that cast the untyped value; the title and list go to collector classes that receive the
 * fragment.
 */
package observers

import app.pellatra.PaymentListCollector
import app.pellatra.PellaTraState
import app.pellatra.ProviderTitleCollector
import app.pellatra.StateDetailMapper
import app.pellatra.StateEntrySelector
import app.pellatra.StateFieldSelector
import app.pellatra.StateFlagSelector
import app.ui.binding2.PaymentSummaryBinding
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.StateObserverScope

/**
 * Wires each part of the overview state to the view that shows it; mapState only emits when that
 * part changed.
 */
class PaymentSummaryObserver(
    private val binding: PaymentSummaryBinding,
    private val fragment: DepositPellaTraFragment,
) : (StateObserverScope) -> Unit {

    override fun invoke(scope: StateObserverScope) {
        // A null provider is handed to providerView as null rather than skipped.
        scope.observe(
            scope.mapState<PellaTraState, Any?>(StateEntrySelector()),
            FlowCollector { provider -> binding.providerView.paymentProvider = provider as PaymentProvider? },
        )
        scope.observe(scope.mapState<PellaTraState, Any>(StateDetailMapper()), ProviderTitleCollector(fragment, binding))
        // A null balance sets null text, which a TextView shows as empty.
        scope.observe(
            scope.mapState<PellaTraState, Any?>(StateFieldSelector()),
            FlowCollector { balance -> binding.secondText.text = balance as CharSequence? },
        )
        scope.observe(scope.mapState<PellaTraState, Any?>(StateFlagSelector()), PaymentListCollector(fragment))
    }
}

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

/**
 * Renders each part of the overview state only when that part changed since the last state.
 */
class PaymentSummaryObserver(
    private val binding: PaymentSummaryBinding,
    private val fragment: DepositPellaTraFragment,
) : kotlinx.coroutines.flow.FlowCollector<PellaTraState> {

    private val titleCollector = ProviderTitleCollector<Any>(fragment, binding)
    private val listCollector = PaymentListCollector<Any?>(fragment)
    private var last: PellaTraState? = null

    override suspend fun emit(value: PellaTraState) {
        val previous = last
        last = value
        val provider = StateEntrySelector()(value)
        if (previous == null || provider != StateEntrySelector()(previous)) {
            binding.providerView.paymentProvider = provider as PaymentProvider?
        }
        val title = StateDetailMapper()(value)
        if (previous == null || title != StateDetailMapper()(previous)) {
            titleCollector.emit(title)
        }
        val balance = StateFieldSelector()(value)
        if (previous == null || balance != StateFieldSelector()(previous)) {
            binding.secondText.text = balance as CharSequence?
        }
        val items = StateFlagSelector()(value)
        if (previous == null || items != StateFlagSelector()(previous)) {
            listCollector.emit(items)
        }
    }
}

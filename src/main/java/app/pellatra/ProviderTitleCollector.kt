/*
 * Sets the provider text view's label from a (target type, name, currency) triple, the shape
 * StateDetailMapper produces. A wallet target shows a currency description of the name, and a
 * trading account target shows an account label built from the name and the currency.
 */
package app.pellatra

import app.ui.binding2.PaymentSummaryBinding
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import kotlinx.coroutines.flow.FlowCollector
import ui.util.AppFormatters

class ProviderTitleCollector<T>(
    private val fragment: DepositPellaTraFragment,
    private val binding: PaymentSummaryBinding
) : FlowCollector<T> {
    /**
     * Expects a Triple whose first value is a PaymentProviderTarget.Type; a null name or
     * currency becomes an empty string.
     */
    override suspend fun emit(value: T) {
        // A value of any other shape throws ClassCastException at these casts.
        val input = value as Triple<*, *, *>
        val type = input.first as PaymentProviderTarget.Type
        val name = input.second as String?
        val currency = input.third as String?
        val textView = binding.providerTextView
        val text = when (type) {
            // For a wallet, only the name is used and the currency is ignored.
            PaymentProviderTarget.Type.WALLET -> AppFormatters.currencyDescription(
                fragment.resources,
                if (name == null) "" else name,
                null
            )

            PaymentProviderTarget.Type.TRADING_ACCOUNT -> AppFormatters.accountLabel(
                if (name == null) "" else name,
                if (currency == null) "" else currency
            )
        }
        textView.text = text
    }
}

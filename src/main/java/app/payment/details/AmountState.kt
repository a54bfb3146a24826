/*
 * Data class holding how the amount input is shown, plus the target's balance, type, currency and
 * name, and preset amounts.
 */
package app.payment.details

import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget

/**
 * Defaults give a hidden field with two decimals, one currency and a wallet target.
 */
data class AmountState(
    val isAmountVisible: Boolean = false,
    val amountAcceptedDecimals: Int = 2,
    val isMultipleCurrenciesAvailable: Boolean = false,
    val amountCurrency: String? = null,
    val targetBalance: CharSequence? = null,
    val targetType: PaymentProviderTarget.Type = PaymentProviderTarget.Type.WALLET,
    val targetCurrency: String? = null,
    val targetName: String? = null,
    val amountPresets: List<String> = emptyList(),
)

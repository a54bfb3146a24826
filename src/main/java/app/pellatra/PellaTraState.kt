/*
 * Screen state for a payment-provider transaction: target account fields, the provider and
 * labelled rows, where each Item is labelled by either a raw name or a string resource.
 */
package app.pellatra

import androidx.annotation.StringRes
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget

data class PellaTraState(
    val targetType: PaymentProviderTarget.Type = PaymentProviderTarget.Type.WALLET,
    val targetName: String? = null,
    val targetBalance: CharSequence? = null,
    val targetCurrency: String? = null,
    val provider: PaymentProvider? = null,
    val items: List<Item>? = null,
) {

    data class Item(
        val name: String? = null,
        @StringRes val nameResource: Int? = null,
        val value: String?,
    )
}

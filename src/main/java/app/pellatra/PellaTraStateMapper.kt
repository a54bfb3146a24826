/*
 * Builds a fresh PellaTraState from the target, balance, provider and transaction given at
 * construction, so the incoming state is replaced rather than merged. Rows are the transaction's
 * provider-data entries, labelled by their keys, followed by a reference-id row and an amount row.
 */
package app.pellatra

import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.wallet.Transaction
import ui.util.AppFormatters

class PellaTraStateMapper(
    private val target: PaymentProviderTarget,
    private val balance: CharSequence?,
    private val provider: PaymentProvider?,
    private val viewModel: PellaTraViewModel,
    private val transaction: Transaction,
) : (PellaTraState) -> PellaTraState {

    override fun invoke(state: PellaTraState): PellaTraState {
        // Inside with(state), a bare provider would resolve to state.provider, so the mapper's own
        // field is named with this@PellaTraStateMapper below.
        return with(state) {
            val providerData = transaction.fromWalletPaymentProviderData?.map {
                PellaTraState.Item(it.key, value = it.value)
            }

            val extraItems = listOf(
                PellaTraState.Item(nameResource = R.string.string_reference_id, value = transaction.referenceId),
                PellaTraState.Item(nameResource = R.string.withdraw_success_amount_lable, value = transaction.fromWalletAmount?.let {
                    transaction.fromWalletCurrency?.let { currency -> AppFormatters.formatCurrency(it, currency, null) }
                }?.toString()),
            )

            PellaTraState(
                targetType = target.type,
                targetName = target.name,
                targetBalance = balance,
                targetCurrency = target.currency.currencyCode,
                provider = this@PellaTraStateMapper.provider,
                items = providerData?.plus(extraItems) ?: extraItems
            )
        }
    }
}

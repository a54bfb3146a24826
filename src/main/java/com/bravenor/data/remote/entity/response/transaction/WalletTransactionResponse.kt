/*
 * Models one wallet leg of a transaction: its direction, amount and currency rate as strings, the
 * other currency and the affected wallet.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse
import com.bravenor.data.remote.entity.response.wallet.WalletResponse
import kotlinx.serialization.Serializable

/**
 * Both linked transaction fields default to null, so JSON missing either still decodes, and the
 * class itself does not require exactly one to be present.
 */
@Serializable
data class WalletTransactionResponse(
    val id: String,
    val directionType: FieldIdName<Int>,
    val amount: String,
    val currencyRate: String,
    val otherCurrency: CurrencyResponse,
    val wallet: WalletResponse,
    val paymentProviderTransaction: TransactionProviderResponse? = null,
    val paymentAgentTransaction: TransactionPaymentAgentResponse? = null,
)

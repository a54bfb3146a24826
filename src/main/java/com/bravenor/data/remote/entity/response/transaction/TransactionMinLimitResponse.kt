/*
 * Deserializes a minimum transaction amount for a currency, with the amount kept as a string.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse
import kotlinx.serialization.Serializable

@Serializable
data class TransactionMinLimitResponse(
    val currency: CurrencyResponse,
    val amount: String,
)

/*
 * Holds one payment agent wallet decoded by kotlinx.serialization, with its balance kept as text
 * rather than a number.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse
import kotlinx.serialization.Serializable

@Serializable
data class PaymentAgentWalletResponse(
    val id: String,
    val currency: CurrencyResponse,
    val balance: String
)

/*
 * Serializable request body pairing a trading account id with a Double deposit amount.
 */
package com.bravenor.data.remote.entity.request.adddeposit

import kotlinx.serialization.Serializable

@Serializable
data class AddDepositRequest(
    val tradingAccountId: String,
    val amount: Double
)

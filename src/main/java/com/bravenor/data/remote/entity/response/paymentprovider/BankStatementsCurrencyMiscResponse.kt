/*
 * Deserializes a currency's amount limits: minimum and maximum arrive as strings under min_amount
 * and max_amount, alongside an integer count of accepted decimals.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BankStatementsCurrencyMiscResponse(
    @SerialName("min_amount")
    val minAmount: String,

    @SerialName("max_amount")
    val maxAmount: String,

    @SerialName("accepted_decimals")
    val acceptedDecimals: Int
)

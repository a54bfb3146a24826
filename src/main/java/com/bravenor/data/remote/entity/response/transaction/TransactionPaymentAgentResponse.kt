/*
 * Serializable transaction record pairing a required string id with an optional payment agent
 * reference.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionPaymentAgentResponse(
    val id: String,
    val paymentAgent: FieldIdName<String>?
)

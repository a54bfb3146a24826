/*
 * Serializable request body cancelling a transaction by id; the reason id defaults to 610 when
 * omitted.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class CancelTransactionRequest(
    val transactionId: String,
    val transactionStateReasonId: Int = 610,
)

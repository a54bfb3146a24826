/*
 * Deserializes one page of transactions with its page index and total page count.
 */
package com.bravenor.data.remote.entity.response.transaction

import kotlinx.serialization.Serializable

@Serializable
data class AllTransactionsResponse(
    val pageIndex: Int,
    val totalPages: Int,
    val items: List<TransactionResponse>,
)

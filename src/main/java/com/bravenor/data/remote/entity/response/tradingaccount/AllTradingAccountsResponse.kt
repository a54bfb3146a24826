/*
 * Serializable page of trading accounts, with its page index and the total page count.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class AllTradingAccountsResponse(
    val pageIndex: Int,
    val totalPages: Int,
    val items: List<TradingAccountResponse>,
)

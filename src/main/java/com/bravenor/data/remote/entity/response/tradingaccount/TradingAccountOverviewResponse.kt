/*
 * Serializable account equity and balance, both kept as strings rather than numbers.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class TradingAccountOverviewResponse(
    val equity: String,
    val balance: String,
)

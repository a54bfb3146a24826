package com.bravenor.data.remote.entity.response.demotradingaccount

import kotlinx.serialization.Serializable

/**
 * The client's demo trading accounts.
 */
@Serializable
data class DemoTradingAccountResponse(
    val items: List<DemoTradingAccountItemResponse>? = null,
)

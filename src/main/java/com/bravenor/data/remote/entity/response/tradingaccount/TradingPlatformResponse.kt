package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

/**
 * A trading platform the backend offers, by its platform id.
 */
@Serializable
data class TradingPlatformResponse(
    val id: Int,
    val name: String,
)

/*
 * Serializable platform type with numeric id and name; dynamicLeverage decodes as false when
 * absent.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class TradingAccountPlatformTypeResponse(
    val id: Int,
    val name: String,
    val dynamicLeverage: Boolean = false,
)

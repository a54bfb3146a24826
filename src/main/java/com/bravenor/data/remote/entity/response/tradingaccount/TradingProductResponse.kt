/*
 * Holds an integer id and a name; a non-integer id fails decoding.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class TradingProductResponse(val id: Int, val name: String)

/*
 * Decodes three trading-day counts through kotlinx.serialization: minimum, current and remaining.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

@Serializable
data class TradingDaysResponse(
    val minTradingDays: Int,
    val currentTradingDays: Int,
    val remainingTradingDays: Int,
)

/*
 * Decodes maximum and current drawdown, each as an amount and a percentage; all four fields are
 * required.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

@Serializable
data class DrawdownResponse(
    val maxDrawdownPercentage: Double,
    val maxDrawdown: Double,
    val currentDrawdownPercentage: Double,
    val currentDrawdown: Double
)

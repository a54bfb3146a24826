package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

/**
 * The totals of an introducing broker's report: commission amount and traded volume.
 */
@Serializable
data class IbReportsResponse(
    val amount: String,
    val volume: String,
)

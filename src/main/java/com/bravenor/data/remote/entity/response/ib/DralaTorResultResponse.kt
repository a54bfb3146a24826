/*
 * Serializable result row: ibCode may be null, and numberOfClients and points arrive as strings,
 * not numbers.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class DralaTorResultResponse(
    val ranking: Int,
    val ibCode: String?,
    val numberOfClients: String,
    val points: String,
)

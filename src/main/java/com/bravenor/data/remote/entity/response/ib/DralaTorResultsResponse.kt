/*
 * Serializable wrapper pairing a total result count with DralaTorResultResponse rows; items may be
 * null.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class DralaTorResultsResponse(
    val totalResults: Int,
    val items: List<DralaTorResultResponse>?,
)

/*
 * Serializable page of risk-warning entries, carrying its page index and the total page count.
 */
package com.bravenor.data.remote.entity.response.riskwarning

import kotlinx.serialization.Serializable

@Serializable
data class RiskWarningNumbersResponse(
    val pageIndex: Int,
    val totalPages: Int,
    val items: List<RiskWarningNumberResponse>,
)

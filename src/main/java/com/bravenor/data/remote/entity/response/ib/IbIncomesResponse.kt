/*
 * Holds one decoded page of income entries plus its paging position.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class IbIncomesResponse(
    val pageIndex: Int,
    val totalPages: Int,
    val items: List<JalnoNorResponse>,
)

/*
 * Deserializes one page of contest campaign results: paging counters plus a nullable list of
 * ranked entries.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

@Serializable
data class ClientContestCampaignResultPagedResponse(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalResults: Int,
    val itemsCount: Int,
    val items: List<ClientContestCampaignResultResponse>?,
)

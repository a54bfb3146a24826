/*
 * Decodes one page of campaign list items, plus its paging counts, through kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

@Serializable
data class GetCampaignListResponse(
    val pageIndex: Int,
    val totalPages: Int,
    val pageSize: Int,
    val totalResults: Int,
    val itemsCount: Int,
    val items: List<CampaignListItemResponse>,
)

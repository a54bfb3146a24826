/*
 * Holds one page of client rebate campaign results decoded by kotlinx.serialization, with paging
 * counters beside the item list.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

/**
 * Counters are taken as sent; nothing here checks itemsCount against the size of items.
 */
@Serializable
data class ClientRebateCampaignResultPagedResponse(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalResults: Int,
    val itemsCount: Int,
    val items: List<ClientRebateCampaignResultResponse>?
)

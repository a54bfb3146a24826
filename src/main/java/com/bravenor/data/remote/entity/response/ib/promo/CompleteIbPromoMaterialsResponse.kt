/*
 * Serializable model of one page of promo material results. It carries the paging counters
 * together with the list of IbPromoMaterialsResponse items.
 */
package com.bravenor.data.remote.entity.response.ib.promo

import kotlinx.serialization.Serializable

@Serializable
data class CompleteIbPromoMaterialsResponse(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalResults: Int,
    val itemsCount: Int,
    val items: List<IbPromoMaterialsResponse>
)

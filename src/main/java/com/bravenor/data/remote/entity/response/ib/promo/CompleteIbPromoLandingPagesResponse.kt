/*
 * Holds one decoded page of IB promo landing pages along with its paging counters.
 */
package com.bravenor.data.remote.entity.response.ib.promo

import kotlinx.serialization.Serializable

/**
 * No property carries SerialName, so each property name is its own JSON key.
 */
@Serializable
data class CompleteIbPromoLandingPagesResponse(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val totalResults: Int,
    val itemsCount: Int,
    val items: List<IbPromoLandingPagesResponse>,
)

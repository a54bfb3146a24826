/*
 * Serializable page of DralaTorResponse items, carrying page index, page size, total pages and
 * item count.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class EldeVexResponse(
    val pageIndex: Int,
    val pageSize: Int,
    val totalPages: Int,
    val itemsCount: Int,
    val items: List<DralaTorResponse>,
)

/*
 * Serializable top-level record: an id plus its sections, in payload order.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinResponse(
    val id: String,
    val sections: List<PriteLinSectionResponse>,
)

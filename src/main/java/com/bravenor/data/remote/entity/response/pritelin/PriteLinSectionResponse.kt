/*
 * Describes one section of deserialized data: its id, name, order and answer list.
 */
package com.bravenor.data.remote.entity.response.pritelin

import kotlinx.serialization.Serializable

@Serializable
data class PriteLinSectionResponse(
    val id: String,
    val name: String,
    val order: Int,
    val answers: List<PriteLinQaResponse>,
)

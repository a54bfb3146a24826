/*
 * Serializable item that pairs a name with a list of string values.
 */
package com.bravenor.data.remote.entity.response.register.brisaren

import kotlinx.serialization.Serializable

@Serializable
data class BrisaRenOptionsChangeItemResponse(
    val name: String,
    val values: List<String>
)

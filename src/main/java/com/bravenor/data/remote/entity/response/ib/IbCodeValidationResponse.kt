/*
 * Decoded result of an IB code check; a missing isCustomSpreadMarkup key decodes as false.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class IbCodeValidationResponse(
    val id: String,
    val name: String,
    val isCustomSpreadMarkup: Boolean = false
)

/*
 * Decodes a country with a required flag; country may be null, but with no default its key must be
 * present.
 */
package com.bravenor.data.remote.entity.response.ralnonor

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class AvailableCountryResponse(
    val country: FieldIdName<String>?,
    val required: Boolean,
)

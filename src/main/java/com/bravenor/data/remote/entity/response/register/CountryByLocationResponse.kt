/*
 * Serializable payload holding one required countryId string; decoding fails if it is missing.
 */
package com.bravenor.data.remote.entity.response.register

import kotlinx.serialization.Serializable

@Serializable
data class CountryByLocationResponse(
    val countryId: String
)

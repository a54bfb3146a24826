/*
 * Serialized currency pair holding an id and a display name, both strings.
 */
package com.bravenor.data.remote.entity.response.wallet

import kotlinx.serialization.Serializable

@Serializable
data class CurrencyResponse(
    val id: String,
    val name: String,
)

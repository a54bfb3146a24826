/*
 * Serializable address record with nullable text fields; streetHouseNo defaults to null, so
 * payloads that omit it still decode.
 */
package com.bravenor.data.remote.entity.response.user

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * The id, country and isPrimary fields have no defaults, so decoding needs them present.
 */
@Serializable
data class AddressResponse(
    val id: String,
    val street: String?,
    val streetHouseNo: String? = null,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val country: FieldIdName<String>,
    val isPrimary: Boolean,
)

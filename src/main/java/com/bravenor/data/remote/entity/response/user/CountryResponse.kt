/*
 * Holds one country decoded by kotlinx.serialization, with its names, EU membership, phone
 * verification flag and dialling code.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

/**
 * Only nativeName and phoneCode are nullable, so only they can hold null.
 */
@Serializable
data class CountryResponse(
    val id: String,
    val name: String,
    val shortName: String,
    val nativeName: String?,
    val isEuropeanUnion: Boolean,
    val phoneVerificationRequired: Boolean,
    val phoneCode: String?
)

/*
 * Serializable request body carrying a phone number, an optional country code and a primary flag.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class AddPhoneRequest(
    val number: String,
    val countryCode: String?,
    val isPrimary: Boolean,
)

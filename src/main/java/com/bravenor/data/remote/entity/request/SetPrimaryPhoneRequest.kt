/*
 * Serializable request body holding a phone number, optional country code and primary flag.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class SetPrimaryPhoneRequest(
    val countryCode: String?,
    val number: String,
    val isPrimary: Boolean = true,
)

/*
 * Serializable phone entry that keeps the optional country code apart from the number, plus
 * verification flags.
 */
package com.bravenor.data.remote.entity.response.user

import kotlinx.serialization.Serializable

/**
 * Because isUsedIn2FA has a null default, the JSON may leave out that key.
 */
@Serializable
data class PhoneNumberResponse(
    val id: String,
    val countryCode: String?,
    val number: String,
    val isPrimary: Boolean,
    val isVerified: Boolean,
    val shouldVerify: Boolean,
    val isUsedIn2FA: Boolean? = null,
)

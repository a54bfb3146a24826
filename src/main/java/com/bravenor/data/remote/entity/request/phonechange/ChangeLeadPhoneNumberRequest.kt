package com.bravenor.data.remote.entity.request.phonechange

import kotlinx.serialization.Serializable

/**
 * Request to change phone number dto.
 *
 * @property phoneNumber New phone number.
 * @property countryCode Country code of the phone number.
 */
@Serializable
data class ChangeLeadPhoneNumberRequest(
    val phoneNumber: String,
    val countryCode: String
)

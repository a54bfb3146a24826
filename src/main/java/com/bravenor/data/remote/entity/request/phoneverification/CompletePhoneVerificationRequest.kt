package com.bravenor.data.remote.entity.request.phoneverification

import kotlinx.serialization.Serializable

/**
 * Data class representing the request to complete the phone verification.
 *
 * @param code Code to verify.
 */
@Serializable
data class CompletePhoneVerificationRequest(
    val code: String
)

/*
 * Decodes a pair of required string identifiers, clientId and phoneVerificationId.
 */
package com.bravenor.data.remote.entity.response.phoneverification

import kotlinx.serialization.Serializable

@Serializable
data class CompletePhoneVerificationResponse(
    val clientId: String,
    val phoneVerificationId: String
)

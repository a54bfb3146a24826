/*
 * Serializable response that carries a lead id and its phone verification id.
 */
package com.bravenor.data.remote.entity.response.register

import kotlinx.serialization.Serializable

@Serializable
data class StartLeadPhoneVerificationResponse(
    val leadId: String,
    val phoneVerificationId: String
)

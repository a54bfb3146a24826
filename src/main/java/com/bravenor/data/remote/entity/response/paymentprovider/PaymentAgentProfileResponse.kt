/*
 * Carries one payment agent profile decoded with kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

/**
 * Only socialMedia has a default, an empty list used when its key is absent; every other field is
 * required.
 */
@Serializable
data class PaymentAgentProfileResponse(
    val id: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val phone: String,
    val socialMedia: List<SocialMediaResponse> = emptyList()
)

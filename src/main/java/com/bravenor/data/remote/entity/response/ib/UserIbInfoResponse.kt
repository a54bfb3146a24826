/*
 * Holds the decoded JSON for a user's IB info, including nested loyalty details.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys, which lack the is prefix, onto the two Boolean properties.
 */
@Serializable
data class UserIbInfoResponse(
    @SerialName("id") val id: String,
    val loyaltyDetails: LoyaltyDetailsResponse,
    @SerialName("loyaltyProgramEnabled") val isLoyaltyProgramEnabled: Boolean,
    @SerialName("loyaltyProgramEligible") val isLoyaltyProgramEligible: Boolean,
)

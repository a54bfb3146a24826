/*
 * Decoded loyalty reward that links a reward id to a tier and a bonus status.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

/**
 * transactionId may be null, but it has no default, so its key must still be present when
 * decoding.
 */
@Serializable
data class LoyaltyRewardResponse (
    val id: String,
    val tierId: Int,
    val loyaltyBonusStatus: LoyaltyBonusStatusResponse,
    val transactionId: String?,
)

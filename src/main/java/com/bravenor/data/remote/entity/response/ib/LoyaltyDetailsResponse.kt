package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

/**
 * The loyalty programme details of an IB: lots traded, the current and next tier, the rewards and
 * all tiers.
 */
@Serializable
data class LoyaltyDetailsResponse(
    val loyaltyLots: Double,
    val loyaltyLotsToNextTier: Double,
    val currentTier: LoyaltyTierResponse? = null,
    val nextTier: LoyaltyTierResponse? = null,
    val loyaltyRewards: List<LoyaltyRewardResponse> = emptyList(),
    val tiers: List<LoyaltyTierResponse> = emptyList(),
)

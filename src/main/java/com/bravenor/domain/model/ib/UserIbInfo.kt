package com.bravenor.domain.model.ib

/**
 * The introducing broker's loyalty standing: whether the programme is on and open to them, the
 * lots traded and still needed for the next tier, their rewards, and the tiers.
 */
data class UserIbInfo(
    val id: String,
    val isLoyaltyProgramEnabled: Boolean,
    val isLoyaltyProgramEligible: Boolean,
    val loyaltyLots: Double,
    val loyaltyLotsToNextTier: Double,
    val loyaltyRewards: List<LoyaltyReward>,
    val currentTier: LoyaltyTier?,
    val nextTier: LoyaltyTier?,
    val tiers: List<LoyaltyTier>,
)

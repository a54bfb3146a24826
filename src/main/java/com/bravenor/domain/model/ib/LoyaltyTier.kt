package com.bravenor.domain.model.ib

/**
 * One tier of the IB loyalty programme: its group, the lots needed to reach it, the prize amount,
 * and the user's reward for it, if any.
 */
data class LoyaltyTier(
    val id: Int,
    val name: String?,
    val description: String,
    val minLots: Double,
    val isAvailable: Boolean,
    val amount: Double,
    val label: String?,
    val groupId: Int,
    val reward: LoyaltyReward?,
)

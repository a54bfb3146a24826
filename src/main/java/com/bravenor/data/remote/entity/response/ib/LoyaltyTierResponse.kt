/*
 * Decoded loyalty tier with the same fields as LoyaltyTierInfoResponse, plus an optional attached
 * reward.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

/**
 * Only ibReward has a default, so its key may be missing and it then decodes as null; every other
 * key is required.
 */
@Serializable
data class LoyaltyTierResponse (
    val id: Int,
    val name: String,
    val htmlPrizeText: String,
    val label: String,
    val minLots: Double,
    val maxLots: Double,
    val order: Int,
    val amount: Double,
    val groupId: Int,
    val ibReward: LoyaltyRewardResponse? = null,
)

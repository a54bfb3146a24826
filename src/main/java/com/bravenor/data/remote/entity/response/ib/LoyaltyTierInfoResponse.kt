/*
 * Decoded description of one loyalty tier: its lot range, prize amount, display text and image,
 * placed by order within a group.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyTierInfoResponse(
    val id: Int,
    val name: String,
    val htmlPrizeText: String,
    val label: String,
    val minLots: Double,
    val maxLots: Double,
    val amount: Double,
    val order: Int,
    val groupId: Int,
    val imageUri: String,
)

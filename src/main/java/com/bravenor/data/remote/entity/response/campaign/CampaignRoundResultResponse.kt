/*
 * Holds one round's volume, rebate and tier as text.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

/**
 * Only tier accepts null, and callers must parse the amounts themselves.
 */
@Serializable
data class CampaignRoundResultResponse(
    val round: String,
    val volume: String,
    val rebate: String,
    val tier: String?
)

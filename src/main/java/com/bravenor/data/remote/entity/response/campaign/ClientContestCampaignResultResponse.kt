/*
 * Deserializes one contest ranking entry: its position, optional name, points score and
 * disqualification flag.
 */
package com.bravenor.data.remote.entity.response.campaign

import kotlinx.serialization.Serializable

@Serializable
data class ClientContestCampaignResultResponse(
    val ranking: Int,
    val name: String?,
    val points: Double,
    val disqualified: Boolean,
)

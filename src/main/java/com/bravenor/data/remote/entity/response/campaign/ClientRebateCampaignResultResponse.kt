/*
 * Describes one client rebate result per round; amounts and lots stay as strings rather than
 * parsed numbers.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from the JSON, while round, lots, rebate and currency
 * have no default and must be present.
 */
@Serializable
data class ClientRebateCampaignResultResponse(
    val round: String,
    val tier: Int? = null,
    val rebateValue: String? = null,
    val lots: String,
    val rebate: String,
    val rebatePaid: String? = null,
    val currency: FieldIdName<String?>,
    val disqualified: Boolean? = null
)

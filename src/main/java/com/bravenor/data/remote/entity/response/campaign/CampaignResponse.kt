/*
 * Holds one campaign's details decoded from a remote response, including its terms link and its
 * platform types.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any field is missing.
 */
@Serializable
data class CampaignResponse(
    val id: String,
    val key: String,
    val name: String,
    val type: FieldIdName<Int>,
    val status: FieldIdName<Int>,
    val termsAndConditionsUrl: String,
    val platformTypes: List<FieldIdName<Int>>
)

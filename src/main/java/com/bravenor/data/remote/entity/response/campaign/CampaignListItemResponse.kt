/*
 * Holds one campaign entry from a remote campaign list, decoded with kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * Currency carries a String id, while status, type and calculation type carry Int ids; the from
 * and to dates stay unparsed strings.
 */
@Serializable
data class CampaignListItemResponse(
    val account: String,
    val disqualified: Boolean,
    val id: String,
    val name: String,
    val from: String,
    val to: String,
    val currency: FieldIdName<String>,
    val status: FieldIdName<Int>,
    val type: FieldIdName<Int>,
    val calculationType: FieldIdName<Int>
)

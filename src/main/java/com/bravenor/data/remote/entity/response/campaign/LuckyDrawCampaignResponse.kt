/*
 * Decodes a lucky-draw campaign through kotlinx.serialization; the period bounds from and to are
 * kept as raw strings and are not parsed as dates here.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class LuckyDrawCampaignResponse(
    val name: String,
    val from: String,
    val to: String,
    val status: FieldIdName<Int>,
    val termsAndConditionsUrl: String,
    val hasAvailableChancesToUse: Boolean,
    val canGenerateMoreChances: Boolean,
)

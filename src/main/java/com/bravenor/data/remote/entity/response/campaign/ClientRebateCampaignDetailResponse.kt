/*
 * Deserializes one rebate campaign's detail, including its trading account and its total rebate
 * kept as text rather than a number.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * calculationType and disqualified default to null, so a payload that omits either field still
 * decodes.
 */
@Serializable
data class ClientRebateCampaignDetailResponse(
    val id: String,
    val name: String?,
    val type: FieldIdName<Int>,
    val calculationType: FieldIdName<Int>? = null,
    val totalRebate: String,
    val tradingAccount: ClientCampaignDetailTradingAccountResponse,
    val disqualified: Boolean? = null,
)

/*
 * Serializable contest-campaign detail for a client, nesting
 * ClientCampaignDetailTradingAccountResponse with trading-day, drawdown and business-rule
 * responses.
 */
package com.bravenor.data.remote.entity.response.campaign

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults become null when missing from the payload; the others, including points
 * and disqualified, must be present.
 */
@Serializable
data class ClientContestCampaignDetailResponse internal constructor(
    val id: String,
    val name: String? = null,
    val type: FieldIdName<Int>,
    val calculationType: FieldIdName<Int>,
    val ranking: Int? = null,
    val tradingAccount: ClientCampaignDetailTradingAccountResponse,
    val disqualified: Boolean,
    val activeTradingDays: TradingDaysResponse? = null,
    val drawdown: DrawdownResponse? = null,
    val points: Double,
    val disqualificationRule: BusinessRulesResponse? = null,
)

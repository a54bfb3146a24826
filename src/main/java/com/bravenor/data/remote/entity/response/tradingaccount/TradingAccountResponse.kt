package com.bravenor.data.remote.entity.response.tradingaccount

import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.response.campaign.BusinessRulesResponse
import kotlinx.serialization.Serializable

/**
 * One live trading account as the client area lists it. The list fields and the introducing
 * broker are absent for accounts that have none; registrationDate is parsed elsewhere.
 */
@Serializable
data class TradingAccountResponse(
    val id: String,
    val nick: String,
    val login: String? = null,
    val client: FieldIdName<String>,
    val wallet: FieldIdName<String>,
    val accountType: FieldIdName<String>,
    val group: FieldIdName<String>,
    val currency: FieldIdName<String>,
    val leverage: FieldIdName<String>,
    val platformType: TradingAccountPlatformTypeResponse,
    val restrictions: List<FieldIdName<Int>>? = null,
    val overview: TradingAccountOverviewResponse,
    val introducingBroker: FieldIdName<String>? = null,
    val registrationDate: String,
    val closing: FieldIdName<String>,
    val campaigns: List<TradingAccountCampaignResponse>? = null,
    val businessRules: List<BusinessRulesResponse>? = null,
)

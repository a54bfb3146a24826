package com.bravenor.data.remote.entity.response.demotradingaccount

import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountOverviewResponse
import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountPlatformTypeResponse
import kotlinx.serialization.Serializable

/**
 * One demo trading account: its wallet, group, type, currency, leverage, platform and balance.
 */
@Serializable
data class DemoTradingAccountItemResponse(
    val id: String,
    val name: String,
    val clientId: String,
    val wallet: FieldIdName<String>,
    val group: FieldIdName<String>,
    val accountType: FieldIdName<String>,
    val currency: FieldIdName<String>,
    val leverage: FieldIdName<String>,
    val platform: TradingAccountPlatformTypeResponse,
    val overview: TradingAccountOverviewResponse,
    val dateCreated: String,
    val status: FieldIdName<String>,
)

/*
 * Serializable trading-account campaign that keeps its deposit amounts as strings.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * Null-defaulted fields may be missing from decoded input, but id, key, name and defaultCurrencyId
 * have no default and must be present.
 */
@Serializable
data class TradingAccountCampaignResponse(
    val id: String,
    val type: FieldIdName<Int>? = null,
    val key: String,
    val name: String,
    val minDepositAmount: String? = null,
    val defaultCurrencyId: String,
    // Min amount in trading account currency
    val tradingAccountCurrencyMinDepositAmount: String? = null,
)

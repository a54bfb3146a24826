/*
 * Serializable request body for opening a trading account tied to a campaign and a currency.
 */
package com.bravenor.data.remote.entity.request.tradingaccount

import kotlinx.serialization.Serializable

/**
 * This is a plain class, not a data class, so it has no generated equals or copy; callers may omit
 * introducingBrokerId, which defaults to null.
 */
@Serializable
class CreateCampaignTradingAccountRequest(
    val platformTypeId: Int,
    val tradingAccountTypeId: String,
    val leverageTypeId: String,
    val introducingBrokerId: String? = null,
    val campaignId: String,
    val currencyId: String,
)

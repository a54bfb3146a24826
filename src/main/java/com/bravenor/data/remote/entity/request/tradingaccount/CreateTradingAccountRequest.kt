/*
 * Serializable request body for opening a trading account under a given wallet.
 */
package com.bravenor.data.remote.entity.request.tradingaccount

import kotlinx.serialization.Serializable

/**
 * Callers may omit receivesReports and introducingBrokerId, which default to true and null;
 * platformTypeId is an Int while the other ids are strings.
 */
@Serializable
data class CreateTradingAccountRequest(
    val walletId: String,
    val platformTypeId: Int,
    val tradingAccountTypeId: String,
    val leverageTypeId: String,
    val receivesReports: Boolean = true,
    val introducingBrokerId: String? = null,
)

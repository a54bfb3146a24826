package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

/**
 * Limits on the client's trading accounts: how many may be opened and whether demo accounts are
 * allowed.
 */
@Serializable
data class TradingAccountsConfigurationResponse(
    val demoAccountAllowed: Boolean,
    val accountsCountLimit: Int? = null,
)

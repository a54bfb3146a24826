/*
 * Serializable record carrying only a trading account's id and name strings.
 */
package com.bravenor.data.remote.entity.response.wallet

import kotlinx.serialization.Serializable

@Serializable
data class WalletTradingAccountResponse(
    val id: String,
    val name: String,
)

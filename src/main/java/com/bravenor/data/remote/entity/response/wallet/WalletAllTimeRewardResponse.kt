/*
 * Serialized all-time reward whose amount stays a string rather than being parsed.
 */
package com.bravenor.data.remote.entity.response.wallet

import kotlinx.serialization.Serializable

@Serializable
data class WalletAllTimeRewardResponse(
    val amount: String,
)

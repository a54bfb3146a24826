/*
 * Serialized pending reward whose amount stays a string, the same shape as the all-time reward.
 */
package com.bravenor.data.remote.entity.response.wallet

import kotlinx.serialization.Serializable

@Serializable
data class WalletPendingRewardResponse(
    val amount: String,
)

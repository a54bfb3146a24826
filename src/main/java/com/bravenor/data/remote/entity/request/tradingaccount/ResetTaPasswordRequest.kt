/*
 * Serializable request body naming the trading account whose password is reset; the
 * investor-password flag defaults to false.
 */
package com.bravenor.data.remote.entity.request.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class ResetTaPasswordRequest(
    val tradingAccountId: String,
    val changeInvestorPassword: Boolean = false
)

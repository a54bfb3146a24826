/*
 * Serializable request body for changing a trading account's password, sending both the existing
 * and new password.
 */
package com.bravenor.data.remote.entity.request.tradingaccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The isInvestorPassword flag goes into JSON under the key changeInvestorPassword, so renaming the
 * property leaves the key unchanged.
 */
@Serializable
data class ChangeTaPasswordRequest(
    val tradingAccountId: String,
    val existingPassword: String,
    val password: String,
    @SerialName("changeInvestorPassword")
    val isInvestorPassword: Boolean,
)

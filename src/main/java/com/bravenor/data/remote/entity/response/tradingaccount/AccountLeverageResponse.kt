/*
 * Serializable leverage option with a numeric id and an optional name.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class AccountLeverageResponse(
    val id: Int,
    val name: String?,
)

/*
 * Serializable request body that names the new demo account's settings by string ids, with the
 * deposit sent as a String.
 */
package com.bravenor.data.remote.entity.request.demotradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class CreateDemoTradingAccountRequest(
    val leverageTypeId: String,
    val platformTypeId: String,
    val tradingAccountTypeId: String,
    val accountCurrencyId: String,
    val classificationTypeId: String?,
    val deposit: String
)

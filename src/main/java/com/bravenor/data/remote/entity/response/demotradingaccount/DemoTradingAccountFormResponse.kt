/*
 * Decoded demo trading account form with an integer deposit amount and contact fields; missing
 * keys fail decoding since none have defaults.
 */
package com.bravenor.data.remote.entity.response.demotradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class DemoTradingAccountFormResponse(
    val depositAmount: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
)

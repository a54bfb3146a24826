/*
 * Kotlinx serializable demo trading account; decoding fails unless all three string fields are
 * present.
 */
package com.bravenor.data.remote.entity.response.demotradingaccount

import kotlinx.serialization.Serializable

@Serializable
data class DemoTradingAccountServerResponse(
    val id: String,
    val name: String,
    val publicName: String,
)

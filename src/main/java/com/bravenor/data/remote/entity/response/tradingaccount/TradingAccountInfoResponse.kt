/*
 * Serializable account limits and open permissions for one platform and product.
 */
package com.bravenor.data.remote.entity.response.tradingaccount

import kotlinx.serialization.Serializable

/**
 * Absent demo fields decode as null for the limit and false for the flag.
 */
@Serializable
data class TradingAccountInfoResponse(
    val platform: TradingPlatformResponse,
    val product: TradingProductResponse,
    val activeAccountsCount: Int,
    val maxAccountsAllowed: Int,
    val allowToOpenAccount: Boolean,
    val maxDemoAccountsAllowed: Int? = null,
    val allowToOpenDemoAccount: Boolean? = false,
)

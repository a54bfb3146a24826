/*
 * Names a trading account that a transaction refers to.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * platformType defaults to null, so payloads that omit it still decode instead of failing.
 */
@Serializable
data class TransactionsTradingAccountResponse(
    val id: String,
    val name: String,
    val platformType: FieldIdName<Int>? = null,
)

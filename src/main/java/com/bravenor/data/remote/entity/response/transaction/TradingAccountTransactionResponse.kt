/*
 * Deserializes a trading-account transaction with its direction and amount; kotlinx.serialization
 * treats wallet and currency as optional and sets them to null when the payload leaves them out.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class TradingAccountTransactionResponse(
    val tradingAccount: TransactionsTradingAccountResponse,
    val directionType: FieldIdName<Int>,
    val amount: String,
    val wallet: FieldIdName<String>? = null,
    val currency: FieldIdName<String>? = null,
)

/*
 * Describes one transaction decoded with kotlinx.serialization: required type and state id-name
 * pairs, an optional comment and update date, and separate lists of wallet and trading-account
 * movements.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionResponse(
    val id: String,
    val referenceId: String,
    val type: FieldIdName<Int>,
    val state: FieldIdName<Int>,
    val comment: String?,
    val createdDate: String,
    val updatedDate: String?,
    val walletTransactions: List<WalletTransactionResponse>,
    val tradingAccountTransactions: List<TradingAccountTransactionResponse>,
)

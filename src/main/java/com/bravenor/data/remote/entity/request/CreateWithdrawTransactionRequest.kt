package com.bravenor.data.remote.entity.request

import com.bravenor.data.remote.entity.FieldNameValue
import kotlinx.serialization.Serializable

/**
 * Withdraws an amount from a wallet to a payment provider; the mirror of
 * [CreateDepositTransactionRequest].
 */
@Serializable
data class CreateWithdrawTransactionRequest(
    val fromWalletId: String,
    val toPspId: String,
    val pspCurrencyId: String,
    val amount: Double,
    val comment: String,
    val details: List<FieldNameValue>?,
    val caller: String,
    val languageId: String,
    val clientIpAddress: String,
)

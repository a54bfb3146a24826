/*
 * Holds a deposit request that moves an amount from the PSP given by fromPspId to the wallet given
 * by toWalletId, serializable with kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.request

import com.bravenor.data.remote.entity.FieldNameValue
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class CreateDepositTransactionRequest(
    val fromPspId: String,
    val toWalletId: String,
    val pspCurrencyId: String,
    val amount: Double,
    val comment: String,
    val details: List<FieldNameValue>?,
    val caller: String,
    val languageId: String,
    val clientIpAddress: String
) {

    constructor(
        fromPspId: String,
        toWalletId: String,
        pspCurrencyId: String,
        amount: Double,
        comment: String,
        details: ArrayList<FieldNameValue>?,
        languageId: String
    ) : this(fromPspId, toWalletId, pspCurrencyId, amount, comment, details, "ca", languageId, "127.0.0.1")
}

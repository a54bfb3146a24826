/*
 * Serializable request body for adding a bank account, where only codeSort may be null.
 */
package com.bravenor.common.remote.entity.request.bankaccount

import kotlinx.serialization.Serializable

@Serializable
data class AddBankAccountRequest(
    val accountName: String,
    val bankAccount: String,
    val bankAddress: String,
    val bankCode: String,
    val bankName: String,
    val codeSort: String?,
    val documentId: String,
)

/*
 * Models one bank account decoded with kotlinx.serialization, with a status typed by
 * FieldIdName<Long> and an optional document typed by FieldIdName<String>.
 */
package com.bravenor.data.remote.entity.response.bankaccount

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * Only bankCodeSort and document may be absent from the input, where they become null.
 */
@Serializable
data class BankAccountResponse(
    val id: String,

    val accountName: String,

    val bankName: String,

    val bankAccount: String,

    val bankAddress: String,

    val bankCode: String,

    val bankCodeSort: String? = null,

    val status: FieldIdName<Long>,

    val document: FieldIdName<String>? = null,
)

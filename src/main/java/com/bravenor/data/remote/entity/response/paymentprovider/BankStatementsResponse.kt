/*
 * Holds a bank-statements reply decoded with kotlinx.serialization: form entries, messages and a
 * list of tc strings.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

@Serializable
data class BankStatementsResponse(
    val form: List<BankStatementsFormResponse>,
    val messages: List<BankStatementsMessageResponse>,
    val tc: List<String>
)

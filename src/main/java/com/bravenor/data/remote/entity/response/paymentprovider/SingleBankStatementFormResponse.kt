/*
 * Holds a bank statement form field carrying a single nullable string value plus a type string.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

@Serializable
data class SingleBankStatementFormResponse(

    val name: String,
    val field: String?,
    val mandatory: Boolean,
    val clientFilled: Boolean,
    val systemFilled: Boolean,
    val value: String?,
    val type: String
) : BankStatementsFormResponse()

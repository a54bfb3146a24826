/*
 * Holds a bank statement form field offered as a list of options to choose from.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic decoding, the "select" discriminator value picks this subtype.
 */
@Serializable
@SerialName("select")
data class SelectionBankStatementFormResponse(
    val name: String,
    val field: String?,
    val mandatory: Boolean,
    val clientFilled: Boolean,
    val systemFilled: Boolean,
    val value: List<SelectionBankStatementFormValueResponse>
) : BankStatementsFormResponse()

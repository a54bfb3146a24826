/*
 * One option of a selection form field, with a default flag.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

@Serializable
data class SelectionBankStatementFormValueResponse(
    val value: String,
    val name: String,
    val default: Boolean
)

/*
 * Pairs a required payment provider reference with its optional nested response, which may carry a
 * redirect.
 */
package com.bravenor.data.remote.entity.response.transaction

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class TransactionProviderResponse(
    val paymentProvider: FieldIdName<String>,
    val response: TransactionProviderResponseResponse?
)

/*
 * Wraps an optional redirect, whose default of null lets decoding succeed when the key is absent.
 */
package com.bravenor.data.remote.entity.response.transaction

import kotlinx.serialization.Serializable

@Serializable
data class TransactionProviderResponseResponse(
    val redirect: TransactionProviderRedirectResponse? = null,
)

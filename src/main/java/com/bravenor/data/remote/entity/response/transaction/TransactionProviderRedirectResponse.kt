/*
 * Holds redirect details for a provider step; every field, including each map value, may be null.
 */
package com.bravenor.data.remote.entity.response.transaction

import kotlinx.serialization.Serializable

@Serializable
data class TransactionProviderRedirectResponse(
    val url: String?,
    val type: String?,
    val data: Map<String, String?>?,
    val prepared: String?
)

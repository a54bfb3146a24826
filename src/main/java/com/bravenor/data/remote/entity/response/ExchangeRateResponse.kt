/*
 * Serializable exchange rate from a base to a quote currency, with the rate carried as text.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class ExchangeRateResponse(
    val baseCurrency: String,
    val quoteCurrency: String,
    val rate: String
)

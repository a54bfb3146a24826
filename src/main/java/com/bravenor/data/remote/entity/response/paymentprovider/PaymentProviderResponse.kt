/*
 * Describes one payment method decoded by kotlinx.serialization, where SerialName maps snake_case
 * JSON keys and the other properties use their own names as keys.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Amounts, fee and funding time stay strings, and only the two logo fields may be missing from the
 * JSON, becoming null.
 */
@Serializable
data class PaymentProviderResponse(
    @SerialName("method_id")
    val methodId: String,
    val categoryId: String,
    val name: String,
    @SerialName("method_name")
    val methodName: String,
    val regulator: String?,
    val description: String,
    @SerialName("logo_body")
    val logoBody: String? = null,
    @SerialName("logo_url")
    val logoUrl: String? = null,
    @SerialName("funding_time")
    val fundingTime: String,
    val ccy: String,
    val fee: String,
    @SerialName("min_amount")
    val minAmount: String,
    @SerialName("max_amount")
    val maxAmount: String
)

package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

/**
 * This is an API object [AllPaymentProviderResponse], which is used to get all payment providers
 */
@Serializable
data class AllPaymentProviderResponse(
    val reply: List<PaymentProviderResponse>
)

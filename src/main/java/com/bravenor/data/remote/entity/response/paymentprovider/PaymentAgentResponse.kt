/*
 * Decodes one payment agent record with kotlinx.serialization, nesting its power of attorney,
 * wallet and contact profiles.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

/**
 * The limit and today's-total fields arrive as strings rather than numbers, and website is the
 * only nullable field.
 */
@Serializable
data class PaymentAgentResponse(
    val id: String,
    val website: String?,
    val singleTransactionLimit: String,
    val dailyTransactionLimit: String,
    val todaysTransaction: String,
    val powerOfAttorney: PowerOfAttorneyResponse,
    val powerOfAttorneyUrl: String,
    val wallet: PaymentAgentWalletResponse,
    val profiles: List<PaymentAgentProfileResponse>
)

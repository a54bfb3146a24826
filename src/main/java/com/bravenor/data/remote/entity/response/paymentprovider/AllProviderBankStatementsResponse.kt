package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

/**
 * This is an API object [AllProviderBankStatementsResponse], which is used to get all statements
 */
@Serializable
data class AllProviderBankStatementsResponse(
    val reply: BankStatementsResponse
)

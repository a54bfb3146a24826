/*
 * Holds a deposit made through a payment agent, naming both wallets, the amount as text and an
 * attached file as a name plus Base64 content, for serialization with kotlinx.serialization.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateDepositFromPaTransactionRequest(
    val id: String,
    val amount: String,
    val comment: String?,
    val paymentAgentWalletId: String,
    val clientWalletId: String,
    val system: String,
    val account: String,
    val fileName: String,
    val base64Content: String
)

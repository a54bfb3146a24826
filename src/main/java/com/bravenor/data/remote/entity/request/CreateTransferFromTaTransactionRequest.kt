/*
 * Serializable request body that moves an amount, held as text, from a Ta to a wallet.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateTransferFromTaTransactionRequest(
    val fromTaId: String,
    val toWalletId: String,
    val amount: String
)

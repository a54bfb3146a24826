/*
 * Serializable request body that moves an amount, held as text, from a wallet to a Ta.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class CreateTransferToTaTransactionRequest(
    val fromWalletId: String,
    val toTaId: String,
    val amount: String
)

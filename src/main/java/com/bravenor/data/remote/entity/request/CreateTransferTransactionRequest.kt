/*
 * Serializable wallet-to-wallet transfer body in two shapes, fixing either the sent or the
 * received amount.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

/**
 * When this is encoded through the sealed base type, kotlinx.serialization adds a class
 * discriminator field naming the subclass.
 */
@Serializable
sealed class CreateTransferTransactionRequest {

    @Serializable
    data class From(
        val fromWalletId: String,
        val toWalletId: String,
        val fromAmount: String
    ) : CreateTransferTransactionRequest()

    @Serializable
    data class To(
        val fromWalletId: String,
        val toWalletId: String,
        val toAmount: String
    ) : CreateTransferTransactionRequest()
}

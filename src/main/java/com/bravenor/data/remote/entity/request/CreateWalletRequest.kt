package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

/**
 * Opens a new wallet of the given type in the given currency.
 */
@Serializable
data class CreateWalletRequest(
    val currencyCode: String,
    val walletTypeId: Int,
)

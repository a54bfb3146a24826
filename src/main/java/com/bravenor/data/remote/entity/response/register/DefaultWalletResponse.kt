/*
 * Wallet currency, type and default flag decoded from a server response.
 */
package com.bravenor.data.remote.entity.response.register

import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.response.wallet.CurrencyResponse
import kotlinx.serialization.Serializable

/**
 * Without defaults, every key is required when decoding.
 */
@Serializable
data class DefaultWalletResponse(
    val currency: CurrencyResponse,
    val walletType: FieldIdName<Int>,
    val isDefault: Boolean,
)

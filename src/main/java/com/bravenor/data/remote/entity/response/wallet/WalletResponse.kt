/*
 * Holds one wallet decoded by kotlinx.serialization, with company and walletType as
 * FieldIdName<Int> and client as FieldIdName<String>.
 */
package com.bravenor.data.remote.entity.response.wallet

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * Balance and reserved stay strings, and restrictions may be null.
 */
@Serializable
data class WalletResponse(
    val id: String,
    val name: String,
    val currency: CurrencyResponse,
    val balance: String,
    val reserved: String,
    val restrictions: List<FieldIdName<Int>>?,
    val company: FieldIdName<Int>,
    val walletType: FieldIdName<Int>,
    val client: FieldIdName<String>,
)

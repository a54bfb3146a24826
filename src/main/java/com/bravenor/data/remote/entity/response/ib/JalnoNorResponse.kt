/*
 * One income entry from the items list of IbIncomesResponse, tying a trade to its account, client,
 * instrument and currency.
 */
package com.bravenor.data.remote.entity.response.ib

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

/**
 * tradedAt, volume and amount are decoded as raw strings, not parsed into dates or numbers.
 */
@Serializable
data class JalnoNorResponse(
    val tradingAccount: FieldIdName<String>,
    val client: JalnoNorClientResponse,
    val tradedAt: String,
    val volume: String,
    val amount: String,
    val tradingAccountType: FieldIdName<String>,
    val currency: FieldIdName<String>,
    val instrument: FieldIdName<String>,
)

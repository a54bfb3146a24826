/*
 * Decoded client record; amount and volume stay strings, and fields typed nullable accept JSON
 * null.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class IbClientResponse(
    val login: String,
    val clientName: String?,
    val accountType: String?,
    val registrationDate: String,
    val country: String?,
    val amount: String,
    val volume: String,
    val currency: String?
)

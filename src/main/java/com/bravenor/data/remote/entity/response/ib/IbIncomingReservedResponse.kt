/*
 * Decoded reserved incoming amount, kept as a string rather than a number.
 */
package com.bravenor.data.remote.entity.response.ib

import kotlinx.serialization.Serializable

@Serializable
data class IbIncomingReservedResponse(
    val amount: String,
)

package com.bravenor.data.remote.entity.response.pa

import kotlinx.serialization.Serializable

/**
 * The client a payment agent transaction is for, found by the client's details.
 */
@Serializable
data class PaClientDetailsResponse(
    val id: String,
)

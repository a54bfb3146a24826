/*
 * Carries the server's answer on whether a power of attorney was accepted.
 */
package com.bravenor.data.remote.entity.response.paymentprovider

import kotlinx.serialization.Serializable

@Serializable
data class PowerOfAttorneyResponse(
    val accepted: Boolean
)

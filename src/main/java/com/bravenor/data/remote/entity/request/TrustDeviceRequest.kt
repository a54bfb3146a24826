/*
 * Serializable request body pairing a token with a session id for trusting a device.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class TrustDeviceRequest(
    val token: String,
    val sessionId: String,
)

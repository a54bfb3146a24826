/*
 * Serializable payload pairing access and refresh tokens with a session id and a company response.
 */
package com.bravenor.data.remote.entity.response

import com.bravenor.data.remote.entity.response.user.BravenorCompanyResponse
import kotlinx.serialization.Serializable

/**
 * Every field is non-null with no default, so a missing key fails decoding.
 */
@Serializable
data class TokenResponse(
    val refreshToken: String,
    val sessionId: String,
    val accessToken: String,
    val bravenorCompany: BravenorCompanyResponse,
)

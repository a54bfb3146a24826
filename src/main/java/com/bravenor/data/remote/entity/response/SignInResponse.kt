/*
 * Decodes a sign-in reply; every field is nullable, so callers must check which tokens, company or
 * two-factor entries arrived.
 */
package com.bravenor.data.remote.entity.response

import com.bravenor.data.remote.entity.response.user.BravenorCompanyResponse
import kotlinx.serialization.Serializable

@Serializable
data class SignInResponse(
    val refreshToken: String?,
    val sessionId: String?,
    val accessToken: String?,
    val bravenorCompany: BravenorCompanyResponse?,
    val twoFactor: List<TwoFactorResponse>?,
)

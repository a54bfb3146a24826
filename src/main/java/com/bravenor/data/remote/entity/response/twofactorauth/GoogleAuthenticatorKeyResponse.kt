/*
 * Serializable payload holding one manualToken string, nested inside
 * GetGoogleAuthenticatorKeyResponse.data.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthenticatorKeyResponse(
    val manualToken: String
)

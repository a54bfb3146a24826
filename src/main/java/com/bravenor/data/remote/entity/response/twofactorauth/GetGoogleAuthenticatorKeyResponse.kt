/*
 * Serializable envelope whose data field nests the GoogleAuthenticatorKeyResponse payload.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class GetGoogleAuthenticatorKeyResponse(
    val data: GoogleAuthenticatorKeyResponse
)

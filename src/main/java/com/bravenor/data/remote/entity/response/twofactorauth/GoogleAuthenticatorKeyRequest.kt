/*
 * Serializable request body carrying a single integer typeId field.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class GoogleAuthenticatorKeyRequest(
    val typeId: Int
)

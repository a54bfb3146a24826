/*
 * Serializable payload of an integer type id and a code string.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class ActivateGoogleAuthenticatorRequest(
    val typeId: Int,
    val code: String,
)

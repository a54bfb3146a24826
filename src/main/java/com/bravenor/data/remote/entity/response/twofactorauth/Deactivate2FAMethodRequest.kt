/*
 * Serializable payload of an integer type id and a password.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class Deactivate2FAMethodRequest(
    val typeId: Int,
    val password: String,
)

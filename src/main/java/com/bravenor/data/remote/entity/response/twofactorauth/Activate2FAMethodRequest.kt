/*
 * Serializable payload pairing an integer type id with a password and an auth medium string.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class Activate2FAMethodRequest(
    val typeId: Int,
    val password: String,
    val authMedium: String,
)

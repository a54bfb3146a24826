/*
 * Holds an email and password pair that kotlinx.serialization can encode and decode.
 */
package com.bravenor.data.local.entity.user

import kotlinx.serialization.Serializable

@Serializable
data class SignInData(
    val email: String,
    val password: String,
)

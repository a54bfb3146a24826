/*
 * Serializable sign-in body: email, password and an optional trusted-device token.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    val email: String,
    val password: String,
    val trustDeviceToken: String?,
)

/*
 * Serializable request body that carries a username and a recovery code.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class LoginWithRecoveryCodeRequest(
    val username: String,
    val recoveryCode: String,
)

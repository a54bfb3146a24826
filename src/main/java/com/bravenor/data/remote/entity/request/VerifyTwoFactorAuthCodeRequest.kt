/*
 * Serializable request body carrying a two-factor code with its type id and token.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class VerifyTwoFactorAuthCodeRequest(
    val typeId: Int,
    val code: String,
    val token: String,
)

/*
 * Serializable body carrying an integer type id and a token string, keyed by property names.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class ResendTwoFactorAuthCodeRequest(
    val typeId: Int,
    val token: String
)

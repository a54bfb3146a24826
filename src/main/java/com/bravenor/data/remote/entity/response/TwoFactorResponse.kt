/*
 * Two-factor payload with a token, a provider as FieldIdName<Int>, and a nullable auth medium.
 */
package com.bravenor.data.remote.entity.response

import com.bravenor.data.remote.entity.FieldIdName
import kotlinx.serialization.Serializable

@Serializable
data class TwoFactorResponse(
    val token: String,
    val provider: FieldIdName<Int>,
    val authMedium: String?,
)

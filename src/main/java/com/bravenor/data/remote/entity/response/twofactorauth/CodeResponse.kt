/*
 * Serializable model holding a recovery code string and an isInvalid flag.
 */
package com.bravenor.data.remote.entity.response.twofactorauth

import kotlinx.serialization.Serializable

@Serializable
data class CodeResponse(
    val recoveryCode: String,
    val isInvalid: Boolean,
)

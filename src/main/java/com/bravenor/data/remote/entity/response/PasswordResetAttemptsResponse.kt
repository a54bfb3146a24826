/*
 * Decodes password reset attempt counts, which are kept as strings rather than numbers.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetAttemptsResponse(
    val attempts: String,
    val attemptsLeft: String,
)

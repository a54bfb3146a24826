/*
 * Serializable request body holding a user id with the current and new passwords.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class ChangeUserPasswordRequest(
    val userId: String,
    val currentPassword: String,
    val newPassword: String,
)

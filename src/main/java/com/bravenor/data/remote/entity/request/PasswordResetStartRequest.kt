/*
 * Serializable request body holding one email string, keyed by its property name.
 */
package com.bravenor.data.remote.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetStartRequest(val email: String)

/*
 * Serializable record of an email, a trust-dialog timestamp and an optional token.
 */
package com.bravenor.data.local

import kotlinx.serialization.Serializable

@Serializable
data class TrustDeviceData(
    val email: String,
    val trustDialogHiddenAt: String,
    val trustToken: String?,
)

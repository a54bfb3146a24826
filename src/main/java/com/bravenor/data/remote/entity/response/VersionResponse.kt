/*
 * Decoded version entry: a version name and whether it is enabled.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val versionName: String,
    val isEnabled: Boolean,
)

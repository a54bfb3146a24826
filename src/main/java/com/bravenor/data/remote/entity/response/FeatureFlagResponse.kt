/*
 * Serializable feature flag giving its name, its default enabled state and a list of
 * VersionResponse entries.
 */
package com.bravenor.data.remote.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class FeatureFlagResponse(
    val featureName: String,
    val isEnabledDefault: Boolean,
    val versions: List<VersionResponse>
)

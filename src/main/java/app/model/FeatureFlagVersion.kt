/*
 * Whether a feature flag is enabled for one named version.
 */
package app.model

data class FeatureFlagVersion(
    val versionName: String,
    val isEnabled: Boolean,
)

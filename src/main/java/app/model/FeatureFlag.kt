/*
 * A named feature flag with its default state and per-version overrides.
 */
package app.model

data class FeatureFlag(
    val featureName: String,
    val isEnabledDefault: Boolean,
    val versions: List<FeatureFlagVersion>,
)

/*
 * Maps a FeatureFlagResponse to a FeatureFlag field by field, turning each response version into a
 * FeatureFlagVersion in the same order.
 */
package app.model

import com.bravenor.data.remote.entity.response.FeatureFlagResponse

fun FeatureFlagResponse.toFeatureFlag(): FeatureFlag {
    return FeatureFlag(
        featureName = featureName,
        isEnabledDefault = isEnabledDefault,
        versions = versions.map { version ->
            FeatureFlagVersion(
                versionName = version.versionName,
                isEnabled = version.isEnabled
            )
        }
    )
}

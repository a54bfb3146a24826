/*
 * Decides the StreetNumber flag from the held flag list: a matching version entry overrides the
 * flag's default, and a missing flag means disabled.
 */
package app.database.migration

import app.account.state.SymbolListHolder

class StreetNumberFeatureFlag(
    featureFlagsContainer: SymbolListHolder,
    appVersionName: String,
) : FeatureFlag(
    featureFlagsContainer = featureFlagsContainer,
    appVersionName = appVersionName
) {
    override val isEnabled: Boolean
        get() {
            // Only the first entry named StreetNumber counts, so later duplicates are ignored.
            val featureFlag = featureFlagsContainer.items.firstOrNull { it.featureName == "StreetNumber" }
            return featureFlag?.let {
                val versionName = appVersionName
                // An exact version entry wins over one whose name is a prefix of the app version.
                val settingsVersion = it.versions.firstOrNull { it.versionName == versionName }
                    ?: it.versions.firstOrNull { versionName.startsWith(it.versionName) }

                settingsVersion?.isEnabled ?: it.isEnabledDefault
            } ?: false
        }
}

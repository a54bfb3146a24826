/*
 * Base for feature flags that decide their enabled state from a held flag list and the app
 * version.
 */
package app.database.migration

import app.config.FeatureFlags
import app.account.state.SymbolListHolder

abstract class FeatureFlag(
    val featureFlagsContainer: SymbolListHolder,
    val appVersionName: String,
) : FeatureFlags {
    companion object {}
}

package app.config

/**
 * A feature that the backend's feature-flag settings switch on or off for this app version.
 */
interface FeatureFlags {
    val isEnabled: Boolean
}

/*
 * Holds the splash screen state; device-risk visibility is false by default.
 */
package ui.splash

data class SplashState(
    val isDeviceRiskVisible: Boolean = false,
)

package ui.splash

/**
 * True only while a device risk has been detected and routing has not resumed.
 */
data class SplashState(val isDeviceRiskVisible: Boolean)

/*
 * A selector function that reads the device-risk visibility flag from a splash state.
 */
package ui.splash

object DeviceRiskVisibleSelector : (SplashState) -> Boolean {
    override fun invoke(state: SplashState): Boolean {
        return state.isDeviceRiskVisible
    }
}

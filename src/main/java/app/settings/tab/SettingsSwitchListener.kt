/*
 * Turns biometrics switch changes into view model calls, acting only when the switch disagrees
 * with the stored state.
 */
package app.settings.tab

import android.widget.CompoundButton

class SettingsSwitchListener(
    private val fragment: ProfileFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.apply {
            // For example, if the stored value is false and the switch is turned on, it sets
            // ClearDocumentsState and navigates to biometric settings. If the stored value is true
            // and the switch is turned off, it clears biometric data and reloads the biometric
            // state.
            if (stateFlow.value.isBiometricsEnabled != isChecked) {
                if (isChecked) {
                    setState(ClearDocumentsState)
                    sendAction(SettingsAction.NavigateToBiometricSettings)
                } else {
                    clearBiometricsDataUseCase.clear()
                    loadBiometricState()
                }
            }
        }
    }
}

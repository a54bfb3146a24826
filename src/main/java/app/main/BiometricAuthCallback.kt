/*
 * Handles BiometricPrompt results for MainActivity. Each callback first hides the keyboard and
 * then branches on the view model's isBiometricPrompted flag. While the flag is set, success saves
 * the held username and password and an error or failure clears biometric data. While it is clear,
 * success runs BiometricLoginSuccessHandler and an error or failure shows an error.
 */
package app.main

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.main.MainActivity
import kotlinx.coroutines.launch
import ui.util.hideKeyboard

class BiometricAuthCallback(
    private val mainActivity: MainActivity,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        mainActivity.hideKeyboard()
        with(mainActivity.viewModel) {
            if (isBiometricPrompted) {
                clearBiometricsDataUseCase.clear()
            } else {
                showError()
            }
        }
    }

    override fun onAuthenticationFailed() {
        mainActivity.hideKeyboard()
        with(mainActivity.viewModel) {
            if (isBiometricPrompted) {
                clearBiometricsDataUseCase.clear()
            } else {
                showError()
            }
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        mainActivity.hideKeyboard()
        with(mainActivity.viewModel) {
            if (isBiometricPrompted) {
                // Reset before saving so the next successful prompt takes the login branch.
                isBiometricPrompted = false
                if (username != null && password != null) {
                    saveSignInDataUseCase.saveSignInData(username!!, password!!)
                }
                // The held credentials are dropped whether or not both were present and saved.
                username = null
                password = null
            } else {
                viewModelScope.launch { BiometricLoginSuccessHandler(this@with)() }
            }
        }
    }
}

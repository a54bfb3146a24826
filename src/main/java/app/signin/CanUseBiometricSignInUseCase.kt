/*
 * Gives a yes/no answer that is true only when the device reports biometrics available and the
 * stored sign-in data check returns true for the given email.
 */
package app.signin

import app.biometric.BiometricAvailabilityChecker

class CanUseBiometricSignInUseCase(
    private val getBiometricStateUseCase: BiometricAvailabilityChecker,
    private val isSignInDataInvalidUseCase: IsSignInDataInvalidUseCase
) {

    fun isBiometricSignInAllowed(email: String) =
        if (
            getBiometricStateUseCase.getAvailability().isAvailable &&
            isSignInDataInvalidUseCase(email)
        ) {
            true
        } else {
            false
        }
}

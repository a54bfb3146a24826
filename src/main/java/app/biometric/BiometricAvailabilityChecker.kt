package app.biometric

import app.model.BiometricStatus
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

class BiometricAvailabilityChecker(
    private val biometricManager: BiometricManager,
    private val getEncryptedSignInDataUseCase: GetEncryptedSignInDataUseCase
) {

    fun getAvailability(): BiometricStatus {
        val signInData = getEncryptedSignInDataUseCase.getSignInData()
        // Order matters: either availability check failing returns NOT_AVAILABLE before stored
        // sign-in data is looked at.
        return when {
            // Biometric is not available on device
            biometricManager.canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL) != BIOMETRIC_SUCCESS -> BiometricStatus.NOT_AVAILABLE
            // Strong biometric is not available on device
            biometricManager.canAuthenticate(BIOMETRIC_STRONG) != BIOMETRIC_SUCCESS -> BiometricStatus.NOT_AVAILABLE
            // Biometric is available and user has not enabled it
            biometricManager.canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL) == BIOMETRIC_SUCCESS &&
                signInData == null -> BiometricStatus.AVAILABLE
            // Biometric is available and user has enabled it
            biometricManager.canAuthenticate(BIOMETRIC_WEAK or DEVICE_CREDENTIAL) == BIOMETRIC_SUCCESS &&
                signInData != null -> BiometricStatus.ENABLED
            // Otherwise Biometric is disabled
            else -> BiometricStatus.DISABLED
        }
    }
}

package app.biometric

import app.model.BiometricStatus
import androidx.biometric.BiometricManager

class BiometricAvailabilityChecker(
    private val biometricManager: BiometricManager,
    private val getEncryptedSignInDataUseCase: GetEncryptedSignInDataUseCase
) {

    // 33023 = weak biometric or device credential, 15 = strong biometric; 0 means success
    fun getAvailability(): BiometricStatus {
        val signInData = getEncryptedSignInDataUseCase.getSignInData()
        // Order matters: either availability check failing returns NOT_AVAILABLE before stored
        // sign-in data is looked at.
        return when {
            // Biometric is not available on device
            biometricManager.canAuthenticate(33023) != 0 -> BiometricStatus.NOT_AVAILABLE
            // Strong biometric is not available on device
            biometricManager.canAuthenticate(15) != 0 -> BiometricStatus.NOT_AVAILABLE
            // Biometric is available and user has not enabled it
            biometricManager.canAuthenticate(33023) == 0 &&
                signInData == null -> BiometricStatus.AVAILABLE
            // Biometric is available and user has enabled it
            biometricManager.canAuthenticate(33023) == 0 &&
                signInData != null -> BiometricStatus.ENABLED
            // Otherwise Biometric is disabled
            else -> BiometricStatus.DISABLED
        }
    }
}

package app.signin

import androidx.core.content.edit
import app.model.SignInState
import token.AccessToken
import javax.crypto.SecretKey
import kotlinx.coroutines.flow.FlowCollector
import app.util2.logException

@Suppress("BlockingMethodInNonBlockingContext")
class SignInStateCollector(
    private val collector: FlowCollector<SignInState>,
    private val dependencies: SignInDependencies
) : FlowCollector<AccessToken?> {
    /**
     * The checks run in priority order. A token wins over the failure flag, and the flag wins over
     * stored encrypted data.
     */
    override suspend fun emit(signInToken: AccessToken?) {
        val preferences = dependencies.preferences

        val signInState: SignInState = when {
            signInToken != null -> {
                // User token exists, user is considered as signed in.
                SignInState.SIGNED_IN
            }
            preferences.getBoolean("isLoggedOutBecauseFailure", false) -> {
                // User was logged out because of refresh token failure.
                preferences.edit {
                    // The flag is reset as soon as it is read, so the refresh-failure state is
                    // reported once and later emissions fall through.
                    putBoolean("isLoggedOutBecauseFailure", false)
                }
                SignInState.SIGNED_OUT_TOKEN_REFRESH_FAILED
            }
            dependencies.getEncryptedSignInDataUseCase.getSignInData() != null -> {
                // Encrypted sign-in data exists. Throw out the key alias if the key can't be read.
                val cryptoService = dependencies.cryptoService
                // Both the keystore load and the key read sit inside the try, so any failure here
                // means the stored data can no longer be decrypted.
                try {
                    (cryptoService.keyStore.apply { load(null) }.getKey(
                        cryptoService.keyAlias,
                        null
                    ) as SecretKey?) ?: throw IllegalStateException("Key not found")
                } catch (e: Exception) {
                    val keyStore = cryptoService.keyStore.apply { load(null) }
                    try {
                        // A failed delete is only logged, so biometric data is still cleared and
                        // the signed-out state is still emitted.
                        keyStore.deleteEntry(cryptoService.keyAlias)
                    } catch (deleteException: Exception) {
                        logException(deleteException)
                    }
                    // Clear biometric data
                    dependencies.clearBiometricsDataUseCase.clear()
                    // This returns early, so NEEDS_BIOMETRIC is never emitted when the key is
                    // unreadable.
                    return collector.emit(SignInState.SIGNED_OUT)
                }

                // Encrypted sign-in data and a readable key exist, so biometric sign-in is needed.
                SignInState.NEEDS_BIOMETRIC
            }
            else -> {
                // User hasn't logged in yet
                SignInState.SIGNED_OUT
            }
        }
        collector.emit(signInState)
    }
}

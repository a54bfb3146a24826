package app.signin

import android.content.SharedPreferences
import app.biometric.GetEncryptedSignInDataUseCase
import app.biometric.PreferencesCleaner
import auth.AccessToken
import dd.Q_2
import session.LoginKeyCipher

/**
 * Holds the collaborators that SignInStateCollector reads. The tokenDao field is not used by the
 * shown collector.
 */
class SignInDependencies(
    val tokenDao: Q_2<AccessToken>,
    val preferences: SharedPreferences,
    val cryptoService: LoginKeyCipher,
    val clearBiometricsDataUseCase: PreferencesCleaner,
    val getEncryptedSignInDataUseCase: GetEncryptedSignInDataUseCase
)

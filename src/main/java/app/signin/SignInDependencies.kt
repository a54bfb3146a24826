/*
 * Holds the preferences, key cipher, biometric data cleaner and sign-in data reader that
 * SignInStateFlow passes to each SignInStateCollector to decide the sign-in state.
 */
package app.signin

import android.content.SharedPreferences
import app.biometric.GetEncryptedSignInDataUseCase
import app.biometric.PreferencesCleaner
import token.AccessToken
import kotlinx.coroutines.flow.MutableStateFlow
import session.LoginKeyCipher

class SignInDependencies(
    val tokenDao: MutableStateFlow<AccessToken?>,
    val preferences: SharedPreferences,
    val cryptoService: LoginKeyCipher,
    val clearBiometricsDataUseCase: PreferencesCleaner,
    val getEncryptedSignInDataUseCase: GetEncryptedSignInDataUseCase
)

/*
 * Serializes the email and password to JSON, encrypts that string with the cipher and writes the
 * result to preferences.
 */
package app.signin

import android.content.SharedPreferences
import app.database.migration.saveEncryptedSignInData
import com.bravenor.data.local.entity.user.SignInData
import kotlinx.serialization.json.Json
import session.LoginKeyCipher

/**
 * Stores the sign-in credentials encrypted, for the biometric sign-in to read back.
 */
class UserDataStore internal constructor(
        protected val json: Json,
        protected val cryptoService: LoginKeyCipher,
        protected val preferences: SharedPreferences
) {
    fun saveSignInData(email: String, password: String) {
        val serializedData = json.encodeToString(SignInData.serializer(), SignInData(email, password))
        // Only the encrypted string is passed to preferences here, so the plaintext JSON is not
        // written.
        preferences.saveEncryptedSignInData(cryptoService.encrypt(serializedData))
    }
}

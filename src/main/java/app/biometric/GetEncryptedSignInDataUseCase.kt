/*
 * Reads the encrypted sign-in payload and its IV back from shared preferences as one value.
 */
package app.biometric

import android.content.SharedPreferences
import session.LoginKeyCipher.EncryptedData

private const val ENCRYPTED_DATA: String = "encryptedSignInDataData"
private const val ENCRYPTED_IV: String = "encryptedSignInDataIv"

class GetEncryptedSignInDataUseCase(
    private val preferences: SharedPreferences
) {

    fun getSignInData(): EncryptedData? {
        val data = preferences.getString(ENCRYPTED_DATA, null)
        val iv = preferences.getString(ENCRYPTED_IV, null)
        // If either key is missing, null is returned rather than a half-filled value.
        return if (data != null && iv != null) EncryptedData(data, iv) else null
    }
}

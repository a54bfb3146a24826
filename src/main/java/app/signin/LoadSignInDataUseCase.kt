/*
 * Turns the stored encrypted sign-in record into an email and password by fetching the ciphertext,
 * decrypting it with the login key cipher, then decoding JSON into SignInData. Decrypt or decode
 * failures are logged and returned as an Error result.
 */
package app.signin

import app.biometric.GetEncryptedSignInDataUseCase
import app.util2.logNonFatal
import com.bravenor.data.local.entity.user.SignInData
import kotlinx.serialization.json.Json
import session.LoginKeyCipher

class LoadSignInDataUseCase(
    private val json: Json,
    private val cryptoService: LoginKeyCipher,
    private val getEncryptedSignInDataUseCase: GetEncryptedSignInDataUseCase
) {
    sealed class SignInDataResult {
        data class Success(val email: String, val password: String) : SignInDataResult()
        data class Error(val e: Exception) : SignInDataResult()
    }

    operator fun invoke(): SignInDataResult {
        // Missing data is thrown, not returned, as a kotlin Error wrapping IllegalStateException,
        // so callers must catch it separately.
        val encryptedData = getEncryptedSignInDataUseCase.getSignInData() ?: throw Error(IllegalStateException())
        return try {
            // Any Exception from decrypting or decoding lands in the catch below.
            val serializedData = cryptoService.decrypt(encryptedData)
            val signInData = json.decodeFromString<SignInData>(serializedData)
            SignInDataResult.Success(email = signInData.email, password = signInData.password)
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            SignInDataResult.Error(e)
        }
    }

    companion object {
        private const val TAG = "LoadSignInDataUseCase"
    }
}

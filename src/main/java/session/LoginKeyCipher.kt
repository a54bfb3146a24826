/*
 * Encrypts and decrypts strings with a secret key held in the given KeyStore under the alias
 * loginKey, generating the key when none is found. Ciphertext and IV travel together as Base64
 * strings in EncryptedData, and decrypt needs the IV that encrypt produced.
 */
package session

import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

class LoginKeyCipher(
    val keyStore: KeyStore,
    private val keyGenerator: KeyGenerator,
    private val cipher: Cipher,
    private val keyGenParameterSpec: KeyGenParameterSpec
) {

    val keyAlias = "loginKey"

    data class EncryptedData(
        val data: String,
        val iv: String
    )

    fun decrypt(encryptedData: EncryptedData): String {
        val encrypted = Base64.decode(encryptedData.data, Base64.DEFAULT)
        val iv = Base64.decode(encryptedData.iv, Base64.DEFAULT)

        keyStore.load(null)
        val key = (keyStore.getKey(keyAlias, null) as SecretKey?) ?: generateKey()

        val spec = IvParameterSpec(iv)
        cipher.init(Cipher.DECRYPT_MODE, key, spec)

        return String(cipher.doFinal(encrypted))
    }

    fun encrypt(data: String): EncryptedData {
        keyStore.load(null)

        val key = (keyStore.getKey(keyAlias, null) as SecretKey?) ?: generateKey()
        // No IV spec is passed in encrypt mode, so the cipher chooses one, and cipher.iv is read
        // after doFinal to store it.
        cipher.init(Cipher.ENCRYPT_MODE, key)

        val encrypted = cipher.doFinal(data.toByteArray())
        return EncryptedData(
            Base64.encodeToString(encrypted, Base64.DEFAULT),
            Base64.encodeToString(cipher.iv, Base64.DEFAULT)
        )
    }

    private fun generateKey(): SecretKey {
        // The spec fixes the key's alias and purposes, and its alias must equal keyAlias for later
        // getKey calls to find the key.
        keyGenerator.init(keyGenParameterSpec)
        return keyGenerator.generateKey()
    }
}

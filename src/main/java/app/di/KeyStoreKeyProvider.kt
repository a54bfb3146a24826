/*
 * Dagger factory that bundles what LoginKeyCipher needs for an Android Keystore AES key: the
 * keystore handle, a keystore-backed key generator, an AES/CBC/PKCS7 cipher and the key's
 * generation spec. It only prepares these objects; no key is generated or loaded here.
 */
package app.di

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import session.LoginKeyCipher
import dagger.internal.Factory

class KeyStoreKeyProvider : Factory<LoginKeyCipher> {
  override fun get(): LoginKeyCipher {
    val androidKeyStore = KeyStore.getInstance("AndroidKeyStore")
    val keyGenerator =
      KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
    val cipher =
      Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7)

    // Spec for the alias loginKey. CBC with PKCS7 padding must match the cipher transformation
    // above, and the key is usable for 300 seconds after the user authenticates.
    val keySpec = KeyGenParameterSpec.Builder(
        "loginKey",
        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
      )
        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
        .setUserAuthenticationRequired(true)
        .setUserAuthenticationValidityDurationSeconds(300)
        .build()

    return LoginKeyCipher(androidKeyStore, keyGenerator, cipher, keySpec)
  }

  object KeyStoreKeyProviderHolder {
    val INSTANCE = KeyStoreKeyProvider()
  }
}

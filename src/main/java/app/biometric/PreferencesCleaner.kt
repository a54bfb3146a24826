/*
 * Hands null to the saveEncryptedSignInData preferences extension whenever clear is called.
 */
package app.biometric

import android.content.SharedPreferences
import app.database.migration.saveEncryptedSignInData

class PreferencesCleaner(private val preferences: SharedPreferences) {

    fun clear() = preferences.saveEncryptedSignInData(null)
}

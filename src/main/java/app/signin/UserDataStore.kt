package app.signin

import android.content.SharedPreferences
import kotlinx.serialization.json.Json
import session.LoginKeyCipher

/**
 * Holds JSON, cipher and preferences only; it defines no members of its own.
 */
class UserDataStore internal constructor(
        protected val json: Json,
        protected val cryptoService: LoginKeyCipher,
        protected val preferences: SharedPreferences
)

package wallet

import android.content.SharedPreferences

/**
 * Keeps the preferences instance; nothing here reads or writes it.
 */
class PreferencesHolder2(
    private val preferences: SharedPreferences
)

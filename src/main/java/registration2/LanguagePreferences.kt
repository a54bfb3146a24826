/*
 * Wraps a SharedPreferences instance and exposes it publicly to callers.
 */
package registration2

import android.content.SharedPreferences

class LanguagePreferences(
    val preferences: SharedPreferences,
)

/*
 * Wraps a SharedPreferences instance in its own type and exposes it unchanged.
 */
package registration2

import android.content.SharedPreferences

class PreferencesHolder(
    val sharedPreferences: SharedPreferences,
)

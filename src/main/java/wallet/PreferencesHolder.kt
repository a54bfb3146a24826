/*
 * Holds a single SharedPreferences instance, exposed publicly as preferences.
 */
package wallet

import android.content.SharedPreferences

class PreferencesHolder(
    val preferences: SharedPreferences,
)

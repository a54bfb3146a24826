/*
 * Holds one SharedPreferences instance, exposed unchanged through preferences.
 */
package campaign

import android.content.SharedPreferences

class SharedPreferencesHolder(
    val preferences: SharedPreferences,
)

/*
 * Wraps a SharedPreferences instance in a type kept separate from PreferencesHolder.
 */
package registration2

import android.content.SharedPreferences

class SecondaryPreferencesHolder(
    val preferences: SharedPreferences,
)

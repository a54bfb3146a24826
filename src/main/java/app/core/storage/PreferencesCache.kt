/*
 * Keeps a SharedPreferences instance as a public property and adds no logic to it.
 */
package app.core.storage

import android.content.SharedPreferences

class PreferencesCache(val preferences: SharedPreferences)

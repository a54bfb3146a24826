/*
 * Holds a SharedPreferences instance as a public read-only property.
 */
package app.usecase2

import android.content.SharedPreferences

class PreferencesStore(val preferences: SharedPreferences)

/*
 * Holds a SharedPreferences instance as a public property, with no methods.
 */
package app.demoaccount

import android.content.SharedPreferences

class SettingsPreferencesStore(val preferences: SharedPreferences)

/*
 * Wraps a SharedPreferences instance as a property, adding no behavior.
 */
package app.data.trustdevice

import android.content.SharedPreferences

class PreferencesStore(val preferences: SharedPreferences)

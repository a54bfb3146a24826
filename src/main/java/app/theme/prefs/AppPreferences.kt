/*
 * Wraps a SharedPreferences instance and exposes it unchanged.
 */
package app.theme.prefs

import android.content.SharedPreferences

class AppPreferences(val preferences: SharedPreferences)

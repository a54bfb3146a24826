/*
 * Holds one SharedPreferences instance, exposed unchanged through its property.
 */
package app.usecase2

import android.content.SharedPreferences

class PreferencesHolder(val preferences: SharedPreferences)

package app.theme.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.appcompat.app.AppCompatDelegate

class NightModeStore(val preferences: SharedPreferences) {

    /**
     * The mode is saved before it is checked, so an unknown value is still persisted even though
     * it is never applied.
     */
    fun setDefaultNightMode2(mode: Int) {
        preferences.edit { putInt("nightMode", mode) }
        // AppCompatDelegate stores the mode and re-applies it to every live delegate; an unknown
        // mode is only logged.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}

/*
 * Reads whether the main carousel is hidden, and returns false when the flag was never stored.
 */
package app.dashboard

import android.content.SharedPreferences

class MainCarouselPreferencesReader(preferences: SharedPreferences) {

    private val sharedPreferences = preferences

    operator fun invoke(): Boolean {
        return sharedPreferences.getBoolean("isMainCarouselHidden",false)
    }
}

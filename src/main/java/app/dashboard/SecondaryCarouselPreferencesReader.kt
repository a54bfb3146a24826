/*
 * Reads whether the secondary carousel is hidden, and returns false when the flag was never
 * stored.
 */
package app.dashboard

import android.content.SharedPreferences

class SecondaryCarouselPreferencesReader(preferences: SharedPreferences) {

    private val sharedPreferences = preferences

    operator fun invoke(): Boolean {
        return sharedPreferences.getBoolean("isSecondaryCarouselHidden",false)
    }
}

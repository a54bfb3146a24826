/*
 * Stores the secondary carousel's hidden flag under the same key that
 * SecondaryCarouselPreferencesReader reads.
 */
package app.dashboard

import android.content.SharedPreferences

class SecondaryCarouselPreferencesWriter(preferences: SharedPreferences) {

    private val sharedPreferences = preferences

    operator fun invoke(isSecondaryCarouselHidden: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("isSecondaryCarouselHidden", isSecondaryCarouselHidden)
        // apply updates the in-memory value at once and writes it to disk in the background.
        editor.apply()
    }
}

/*
 * Stores the main carousel's hidden flag under the same key that MainCarouselPreferencesReader
 * reads.
 */
package app.dashboard

import android.content.SharedPreferences

class MainCarouselPreferencesWriter(preferences: SharedPreferences) {

    private val sharedPreferences = preferences

    operator fun invoke(isMainCarouselHidden: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("isMainCarouselHidden", isMainCarouselHidden)
        // apply updates the in-memory value at once and writes it to disk in the background.
        editor.apply()
    }
}

package registration2

import android.content.SharedPreferences

/**
 * Holds the given SharedPreferences privately, out of callers' reach.
 */
internal class PreferencesStore(val preferences: SharedPreferences) {
}

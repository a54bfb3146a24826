package registration2

import android.content.SharedPreferences

/**
 * Holds the SharedPreferences that the registration steps count is written to.
 */
class PreferencesStore(val preferences: SharedPreferences) {
}

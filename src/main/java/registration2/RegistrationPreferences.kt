package registration2

import android.content.SharedPreferences

/**
 * Holds registration-related shared preferences.
 */
class RegistrationPreferences(
    private val preferences: SharedPreferences,
)

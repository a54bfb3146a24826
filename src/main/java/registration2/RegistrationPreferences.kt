/*
 * Wraps one SharedPreferences instance as its own injectable type.
 */
package registration2

import android.content.SharedPreferences

class RegistrationPreferences(
    val preferences: SharedPreferences,
)

/*
 * Holds only a public SharedPreferences instance, with no further behavior.
 */
package registration2

import android.content.SharedPreferences

class RegulatorPreferences(
    val preferences: SharedPreferences,
)

package app.ib

import android.content.SharedPreferences

class ReferralCodePreferences(
    private val preferences: SharedPreferences,
) {

    /**
     * Writes an empty string rather than removing the key, so readers see "" not null.
     */
    fun clearReferralCode() {
        with(preferences.edit()) {
            putString("referralCode", "")
            apply()
        }
    }

}

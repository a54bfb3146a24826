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

    /** Stores the given code; null is stored as an empty string, as clearReferralCode does. */
    fun saveReferralCode(referralCode: String?) {
        with(preferences.edit()) {
            putString("referralCode", referralCode.orEmpty())
            apply()
        }
    }

}

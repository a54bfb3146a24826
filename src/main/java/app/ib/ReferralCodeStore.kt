/*
 * Reads the stored referral code from SharedPreferences, returning a fixed fallback constant when
 * the key is missing or the lookup yields null.
 */
package app.ib

import android.content.SharedPreferences

class ReferralCodeStore(
    private val preferences: SharedPreferences
) {
    fun getReferralCode(): String {
        return preferences.getString(KEY_REFERRAL_CODE, NO_REFERRAL_CODE) ?: NO_REFERRAL_CODE
    }

    companion object {
        private const val KEY_REFERRAL_CODE = "referralCode"
        private const val NO_REFERRAL_CODE = ""
    }
}

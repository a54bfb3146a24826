/*
 * Reads the inactive-accounts visibility flag, which defaults to true when unset.
 */
package tradingaccount.usecase

import android.content.SharedPreferences

class AppPreferences(val preferences: SharedPreferences) {
    fun isInactiveAccountsVisible(): Boolean = preferences.getBoolean("isInactiveAccountsVisible", true)
}

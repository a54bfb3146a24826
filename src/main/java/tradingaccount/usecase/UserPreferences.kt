/*
 * Reads the trading-accounts visibility flag, which defaults to true when unset.
 */
package tradingaccount.usecase

import android.content.SharedPreferences

class UserPreferences(val preferences: SharedPreferences) {
    fun isTradingAccountsVisible(): Boolean = preferences.getBoolean("isTradingAccountsVisible", true)
}

/*
 * Reads the isDemoTradingAccountsVisible flag, which is true when it was never stored.
 */
package app.demoaccount

import android.content.SharedPreferences

class LocalPreferencesStore(val sharedPreferences: SharedPreferences) {
    fun isDemoTradingAccountsVisible(): Boolean = sharedPreferences.getBoolean("isDemoTradingAccountsVisible", true)
}

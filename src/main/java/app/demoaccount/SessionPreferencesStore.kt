/*
 * Reads the isInactiveDemoTradingAccountsVisible flag from SharedPreferences; an absent key counts
 * as true.
 */
package app.demoaccount

import android.content.SharedPreferences

class SessionPreferencesStore(val sharedPreferences: SharedPreferences) {
    fun isInactiveDemoTradingAccountsVisible(): Boolean =
        sharedPreferences.getBoolean("isInactiveDemoTradingAccountsVisible", true)
}

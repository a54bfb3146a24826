/*
 * Wraps a SharedPreferences instance, exposed publicly, with no other behaviour.
 */
package tradingaccount.usecase

import android.content.SharedPreferences

class TradingAccountSettingsStore(
    val preferences: SharedPreferences,
)

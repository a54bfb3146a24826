package tradingaccount.usecase

import android.content.SharedPreferences

/**
 * Only holds the preferences it is given. It declares no members here.
 */
internal class TradingAccountSettingsStore(
    private val preferences: SharedPreferences,
)

package tradingaccount.usecase

import android.content.SharedPreferences

/**
 * Only holds the preferences it is given. It declares no members here.
 */
internal class TradingAccountCacheStore(
    private val preferences: SharedPreferences,
)

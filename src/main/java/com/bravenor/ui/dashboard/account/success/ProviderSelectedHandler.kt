package com.bravenor.ui.dashboard.account.success

import androidx.fragment.app.Fragment
import trading.product.TradingPlatform
import ui.util.openTradingPlatform

/**
 * Opens the trading platform of the new account when its download link is tapped, passing the
 * China flag on; the link text itself is not needed for that.
 */
class ProviderSelectedHandler(
    private val fragment: Fragment,
    private val platform: TradingPlatform,
    private val isChina: Boolean,
) : (String) -> Unit {
    override fun invoke(link: String) {
        openTradingPlatform(fragment, platform, isChina)
    }
}

/*
 * Keeps platforms whose accounts allow demo opening and clears the progress flag. Zero platforms
 * refresh state, exactly one is selected by index 0, and several await the user.
 */
package app.account.adddemoaccount

import trading.product.TradingAccountInfo

internal fun AddDemoAccountViewModel.onGetTradingAccountsInfoSuccess(tradingAccountsInfo: List<TradingAccountInfo>) {
    platforms = tradingAccountsInfo
        .filter { it.allowToOpenDemoAccount }
        .map { it.platform }
    setState(StateUpdateFalseLambda())
    when (platforms.size) {
        0 -> updateState()
        1 -> selectPlatform(0)
    }
}

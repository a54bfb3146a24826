/*
 * Two requests a handler acts on: open the deposit flow for a wallet and trading account, or
 * report an exception.
 */
package app.campaign.success

import com.bravenor.domain.model.wallet.Wallet
import trading.product.TradingAccount

sealed class AccountSuccessAction {
    data class NavigateToDeposit(
        val wallet: Wallet,
        val tradingAccount: TradingAccount
    ) : AccountSuccessAction()

    data class ShowError(
        val e: Exception
    ) : AccountSuccessAction()
}

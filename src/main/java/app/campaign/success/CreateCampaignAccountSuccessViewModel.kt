/*
 * Loads wallets and trading accounts when the view model is created and keeps them in two public
 * lists. The two loads run in parallel in viewModelScope, and each calls its refresh use case
 * before reading.
 */
package app.campaign.success

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.bravenor.domain.model.wallet.Wallet
import payment.filterWalletsByTypeOne
import tradingaccount.usecase.RefreshTradingAccountsUseCase
import tradingaccount.usecase.TradingAccountsProvider
import wallet.ObserveWalletsUseCase
import wallet.RefreshWalletsUseCase
import trading.product.TradingAccount
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CreateCampaignAccountSuccessViewModel(
    private val observeWalletsUseCase: ObserveWalletsUseCase,
    private val refreshWalletsUseCase: RefreshWalletsUseCase,
    private val observeTradingAccountsUseCase: TradingAccountsProvider,
    private val refreshTradingAccountsUseCase: RefreshTradingAccountsUseCase
) : BaseViewModel<Unit, AccountSuccessAction>(Unit) {

    /**
     * The list is empty until the coroutine below assigns it. As a plain var, it gives readers no
     * change notification.
     */
    var tradingAccounts: List<TradingAccount> = emptyList()
    var wallets: List<Wallet> = emptyList()

    init {
        // get wallets
        viewModelScope.launch {
            refreshWalletsUseCase(Unit)
            // first() takes one snapshot, so later wallet updates are never picked up.
            wallets = observeWalletsUseCase().first().filterWalletsByTypeOne()
        }

        // get trading accounts
        viewModelScope.launch {
            refreshTradingAccountsUseCase()
            // Collection runs until viewModelScope is cancelled and replaces the list on every
            // emission.
            observeTradingAccountsUseCase.observeTradingAccounts().collect {
                tradingAccounts = it
            }
        }
    }
}

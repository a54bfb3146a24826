/*
 * Backs the wallet dashboard. It keeps the wallets, trading accounts and currencies in plain
 * mutable fields, and pushes screen state and one-off events through BaseViewModel's setState and
 * sendAction. The three coroutines started in init each receive this instance. refreshWallets
 * reloads the wallets first, then fans out one child coroutine per returned wallet id to refresh
 * that wallet's latest transactions. Loading is shown as soon as the refresh starts and cleared on
 * the error path or after each history refresh.
 */
package dashboard

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.transaction.usecase.RefreshLatestTransactionsUseCase
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import app.wallet.ClearProgressUpdate
import app.wallet.ObserveTradingAccountsCoroutine
import app.wallet.ObserveWalletsCoroutine
import app.wallet.RefreshTradingAccountsCoroutine
import app.wallet.WalletEvent
import app.wallet.WalletState
import com.bravenor.domain.model.wallet.Wallet
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tradingaccount.usecase.RefreshTradingAccountsUseCase
import tradingaccount.usecase.TradingAccountsProvider
import trading.product.TradingAccount
import wallet.CreateWalletUseCase
import wallet.ObserveWalletsUseCase
import wallet.RefreshWalletsUseCase
import wallet.SetLastViewedWalletPositionUseCase
import wallet.WalletContainerHolder
import wallet.WalletPositionStore

internal class WalletViewModel(
    internal val observeWalletsUseCase: ObserveWalletsUseCase,
    internal val observeAvailableWalletCurrenciesUseCase: WalletContainerHolder,
    internal val refreshWalletsUseCase: RefreshWalletsUseCase,
    internal val refreshLatestTransactionHistory: RefreshLatestTransactionsUseCase,
    internal val createWalletUseCase: CreateWalletUseCase,
    internal val observeTradingAccountsUseCase: TradingAccountsProvider,
    internal val logAnalyticsEventUseCase: AnalyticsEventLogger,
    internal val refreshTradingAccountsUseCase: RefreshTradingAccountsUseCase,
    internal val setLastViewedWalletPositionUseCase: SetLastViewedWalletPositionUseCase,
    internal val getLastViewedWalletPositionUseCase: WalletPositionStore,
    internal val deviceName: String,
    internal val deviceId: String,
) : BaseViewModel<WalletState, WalletEvent>(WalletState()) {

    internal var initialized: Boolean = false

    /**
     * Reassigned on every refreshWallets call. Cancelling it also cancels the per-wallet history
     * refreshes, because they are launched as its children.
     */
    internal var refreshWalletsJob: Job? = null
    /**
     * Overwritten in each loop pass, so it holds only the history job launched last.
     */
    internal var latestHistoryJob: Job? = null

    /** available currencies list. */
    var availableCurrencies = emptyList<Currency>()

    /** Selected currency. */
    var selectedCurrency: Currency? = null

    /** List of wallets. */
    var wallets = emptyList<Wallet>()

    /** List of trading accounts. */
    var accounts = emptyList<TradingAccount>()

    /**
     * The three coroutines run in viewModelScope, so all of them end when the view model is
     * cleared.
     */
    init {
        viewModelScope.launch(block = ObserveWalletsCoroutine(this@WalletViewModel))
        viewModelScope.launch(block = ObserveTradingAccountsCoroutine(this@WalletViewModel))
        viewModelScope.launch(block = RefreshTradingAccountsCoroutine(this@WalletViewModel))
    }

    /** A live user holds at least one wallet. */
    internal val isLiveUser: Boolean get() = wallets.isNotEmpty()

    /** Trading accounts held now; without a wallet they are trial accounts. */
    internal val hasCurrentTrialAccounts: Boolean get() = accounts.isNotEmpty()

    /** Deposits go to the first wallet; without one nothing happens. */
    internal fun onDepositFounds() {
        wallets.firstOrNull()?.let { sendAction(WalletEvent.NavigateToDeposit(it)) }
    }

    /**
     * Clears progress with the ClearProgressUpdate reducer. Calling it when nothing is loading is
     * harmless.
     */
    fun hideLoading() {
        setState(ClearProgressUpdate)
    }

    fun refreshWallets() {
        refreshWalletsJob = viewModelScope.launch {
            // Loading is shown before the suspend call, so the spinner covers the whole wallet
            // refresh.
            setState { copy(isInProgress = true) }

            // The success output is iterated as wallet ids. For example, two ids start two history
            // refreshes that run side by side.
            when (val refreshWalletsResult = refreshWalletsUseCase(Unit)) {
                is UseCase.Result.Success -> {
                    refreshWalletsResult.output.forEach { walletId ->
                        // Refreshes the latest transaction history of each wallet, as a child of
                        // refreshWalletsJob, so cancelling that stops them all.
                        latestHistoryJob = launch {
                            val refreshTransactionHistoryResult = refreshLatestTransactionHistory(
                                RefreshLatestTransactionsUseCase.Params(walletId),
                            )

                            // Runs before the result is checked, so progress clears after a failed
                            // refresh as well as a successful one. The first child to finish hides
                            // loading, even while other children are still running.
                            hideLoading()

                            when (refreshTransactionHistoryResult) {
                                is UseCase.Result.Success -> Unit
                                is UseCase.Result.Error ->
                                    sendAction(WalletEvent.ShowLoadWalletsError(refreshTransactionHistoryResult.exception))
                            }
                        }
                    }
                }

                is UseCase.Result.Error -> {
                    // Progress is cleared before the error event is sent, so the error is not
                    // shown over a loading state.
                    hideLoading()

                    sendAction(WalletEvent.ShowLoadWalletsError(refreshWalletsResult.exception))
                }
            }
        }
    }

}

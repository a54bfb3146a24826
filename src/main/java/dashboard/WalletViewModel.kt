package dashboard

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.transaction.usecase.RefreshLatestTransactionsUseCase
import app.ui3.BaseViewModel
import app.usecase2.UseCase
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

class WalletViewModel(
    private val observeWalletsUseCase: ObserveWalletsUseCase,
    private val observeAvailableWalletCurrenciesUseCase: WalletContainerHolder,
    private val refreshWalletsUseCase: RefreshWalletsUseCase,
    private val refreshLatestTransactionHistory: RefreshLatestTransactionsUseCase,
    private val createWalletUseCase: CreateWalletUseCase,
    private val observeTradingAccountsUseCase: TradingAccountsProvider,
    private val logAnalyticsEventUseCase: AnalyticsEventLogger,
    private val refreshTradingAccountsUseCase: RefreshTradingAccountsUseCase,
    private val setLastViewedWalletPositionUseCase: SetLastViewedWalletPositionUseCase,
    private val getLastViewedWalletPositionUseCase: WalletPositionStore,
    private val deviceName: String,
    private val deviceId: String,
) : BaseViewModel<WalletState, WalletEvent>(WalletState()) {

    private var initialized: Boolean = false

    private var refreshWalletsJob: Job? = null
    private var latestHistoryJob: Job? = null

    /** available currencies list. */
    var availableCurrencies = emptyList<Currency>()

    /** Selected currency. */
    var selectedCurrency: Currency? = null

    /** List of wallets. */
    var wallets = emptyList<Wallet>()

    /** List of trading accounts. */
    var accounts = emptyList<TradingAccount>()

    /**
     * The three observers start as soon as the view model is created and run for the lifetime of
     * viewModelScope.
     */
    init {
        viewModelScope.launch { ObserveWalletsCoroutine() }
        viewModelScope.launch { ObserveTradingAccountsCoroutine() }
        viewModelScope.launch { RefreshTradingAccountsCoroutine() }
    }

    fun hideLoading() {
        setState { clearProgress() }
    }

    fun refreshWallets() {
        // Each call reassigns this field without cancelling the previous job, so it holds only the
        // most recent refresh.
        refreshWalletsJob = viewModelScope.launch {
            setState { copy(inProgress = true) }

            when (val refreshWalletsResult = refreshWalletsUseCase()) {
                is UseCase.Result.Success -> {
                    refreshWalletsResult.output.forEach { walletId ->
                        // Refreshes the latest transaction history of each wallet.
                        latestHistoryJob = viewModelScope.launch {
                            val refreshTransactionHistoryResult = refreshLatestTransactionHistory(
                                RefreshLatestTransactionsUseCase.Params(walletId),
                            )

                            // Runs after each wallet's history call, so progress clears when the
                            // first one finishes, not the last. An empty id list never reaches
                            // this, leaving progress set.
                            hideLoading()

                            // Any single failing wallet sends its own error event, so several
                            // failures send several events.
                            when (refreshTransactionHistoryResult) {
                                is UseCase.Result.Success -> Unit
                                is UseCase.Result.Error ->
                                    sendAction(WalletEvent.ShowLoadWalletsError(refreshTransactionHistoryResult.exception))
                            }
                        }
                    }
                }

                is UseCase.Result.Error -> {
                    // Clears progress before the error event, so the view is no longer loading
                    // when it handles the failure.
                    hideLoading()

                    sendAction(WalletEvent.ShowLoadWalletsError(refreshWalletsResult.exception))
                }
            }
        }
    }

}

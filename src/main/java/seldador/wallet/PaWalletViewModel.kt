/*
 * Drives a wallet list screen: an init-time collector turns every wallet emission into list items
 * held in state, while resume and pause start and cancel refreshes of the wallets, their latest
 * transactions and the currencies offered for new wallets. User taps become one-off actions sent
 * through sendAction, and deposit and withdraw taps first log an analytics event carrying the
 * device name and id. The cached wallets and currencies fields are shared by the collector, the
 * add dialog and the navigation lookups, so each reflects the last emission or successful load.
 */
package seldador.wallet

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.pa.usecase.GetPaWalletAvailableCurrenciesUseCase
import app.payment.PaymentFlowTags
import app.transaction.usecase.RefreshLatestTransactionsUseCase
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import com.bravenor.domain.model.wallet.Wallet
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Currency
import wallet.CreateWalletUseCase
import wallet.ObserveWalletsUseCase
import wallet.RefreshWalletsUseCase

internal class PaWalletViewModel(
    private val observeWalletsUseCase: ObserveWalletsUseCase,
    private val refreshWalletsUseCase: RefreshWalletsUseCase,
    private val refreshLatestTransactionHistory: RefreshLatestTransactionsUseCase,
    private val getPaWalletAvailableCurrenciesUseCase: GetPaWalletAvailableCurrenciesUseCase,
    internal val createWalletUseCase: CreateWalletUseCase,
    private val logAnalyticsEventUseCase: AnalyticsEventLogger,
    private val deviceName: String,
    private val deviceId: String
) : BaseViewModel<PaWalletState, WalletAction>(PaWalletState()) {

    /**
     * Handles kept so onFragmentPaused can cancel the refreshes; pendingJob holds the most recent
     * wallet creation.
     */
    private var walletsJob: Job? = null
    private var historyJob: Job? = null
    private var pendingJob: Job? = null

    /**
     * Filtered copy of the latest emission, used to resolve wallet ids on deposit and withdraw
     * taps.
     */
    private var wallets: List<Wallet> = emptyList()
    /**
     * Empty until the first successful load, and keeps its last successful value when a later load
     * fails.
     */
    internal var currencies: List<Currency> = emptyList()

    init {
        viewModelScope.launch {
            observeWalletsUseCase().collect { result ->
                wallets = result.filter { it.walletType == 100 }
                val items = mutableListOf<PaWalletItem>()
                // The Divider depends on whether currencies are loaded at the moment of this
                // emission, so two wallets give Divider, Wallet, Wallet; a later currency load
                // does not rebuild the items on its own.
                if (currencies.isNotEmpty()) {
                    items.add(PaWalletItem.Divider)
                }
                wallets.forEach { wallet ->
                    items.add(PaWalletItem.WalletData(wallet))
                }
                setState { copy(items = items) }
            }
        }
    }

    fun refreshWalletsData() {
        walletsJob = viewModelScope.launch {
            // A failed wallet refresh sends ShowLoadWalletsError and starts no history refreshes.
            when (val result = refreshWalletsUseCase(Unit)) {
                is UseCase.Result.Success -> {
                    result.output.forEach {
                        // One history refresh per returned wallet id, all running at once as
                        // children of walletsJob, so cancelling it stops them all.
                        historyJob = launch {
                            // A success needs no handling here, and each failure sends its own
                            // ShowError, so several failing wallets produce several actions.
                            when (val result = refreshLatestTransactionHistory(
                                RefreshLatestTransactionsUseCase.Params(walletId = it)
                            )) {
                                is UseCase.Result.Success<*> -> { }
                                is UseCase.Result.Error<*> -> sendAction(WalletAction.ShowError(result.exception))
                            }
                        }
                    }
                }
                is UseCase.Result.Error<*> -> sendAction(WalletAction.ShowLoadWalletsError(result.exception))
            }
        }
    }

    fun refreshAvailableCurrencies() {
        viewModelScope.launch {
            when (val result = getPaWalletAvailableCurrenciesUseCase.getAvailableCurrencies()) {
                is GetPaWalletAvailableCurrenciesUseCase.GetCurrenciesResult.Success -> {
                    currencies = result.currencies
                }
                is GetPaWalletAvailableCurrenciesUseCase.GetCurrenciesResult.Error -> Unit
            }
        }
    }

    /**
     * Both refreshes run in separate coroutines, and only the wallet refresh is tracked for
     * cancellation on pause.
     */
    fun onFragmentResumed() {
        refreshWalletsData()
        refreshAvailableCurrencies()
    }

    // Stops the wallet and history refreshes while the screen is not visible.
    fun onFragmentPaused() {
        walletsJob?.cancel()
        historyJob?.cancel()
    }

    fun createPaWallet(currencyIndex: Int) {
        // The progress flag is set before the launch so the screen shows it at once.
        setState { copy(isInProgress = true) }
        pendingJob = viewModelScope.launch { createWalletInCurrency(currencyIndex) }
    }

    fun onDepositClicked(item: PaWalletItem.WalletData) = startDepositFlow(item.wallet.id)

    fun onWithdrawClicked(item: PaWalletItem.WalletData) = startWithdrawFlow(item.wallet.id)

    fun onTransferClicked(item: PaWalletItem.WalletData) = sendAction(WalletAction.NavigateToTransfer(item.wallet))

    fun onNavigateToHistoryClicked(item: PaWalletItem.WalletData) =
        sendAction(WalletAction.NavigateToTransactionsHistory(item.wallet.id, item.wallet.clientId))

    /**
     * Passes the cached currencies, which are empty if no load has succeeded yet.
     */
    fun onAddClicked() = sendAction(WalletAction.ShowAddDialog(currencies))

    fun startDepositFlow(walletId: String) {
        viewModelScope.launch {
            logAnalyticsEventUseCase.logEvent(PaymentFlowTags.DepositFlowTags.startFlow,
                "param_device_name" to deviceName,
                "param_device_id" to deviceId)
            // An id that is not in the filtered list still logs the event but leads to no
            // navigation.
            wallets.find { it.id == walletId }?.let {
                sendAction(WalletAction.NavigateToDeposit(it))
            }
        }
    }

    fun startWithdrawFlow(walletId: String) {
        viewModelScope.launch {
            logAnalyticsEventUseCase.logEvent(PaymentFlowTags.WithdrawFlowTags.startFlow,
                "param_device_name" to deviceName,
                "param_device_id" to deviceId)
            wallets.find { it.id == walletId }?.let {
                sendAction(WalletAction.NavigateToWithdraw(it))
            }
        }
    }
}

/*
 * Drives the BeldeVan wallets screen. At construction it starts collecting the wallet stream into
 * wallets and otherWallets, and collects user sessions; each emitted user is stored and triggers
 * refreshWallets. A refresh runs the wallet refresh use case and reports an error as an action. It
 * then marks the state in progress, loads the broker's incoming reserved amount and the available
 * currencies, and finally runs getBeldeVanData followed by EndProgressReducer. Reward computation
 * adds tmpIncomingReserved, so its result depends on loadIncomingReserved having run first.
 */
package beldevan

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.analytics.AnalyticsEventLogger
import app.ib.GetBeldeVanAvailableCurrenciesUseCase
import app.signin.GetUserIncomingReservedUseCase
import app.signin.RefreshUserUseCase
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import app.wallet.PaymentMethodType
import com.bravenor.domain.model.wallet.Wallet
import java.math.BigDecimal
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import wallet.CreateWalletUseCase
import wallet.GetWalletAllTimeRewardUseCase
import wallet.GetWalletPendingRewardUseCase
import wallet.ObserveWalletsUseCase
import wallet.SetLastViewedWalletPositionUseCase
import wallet.RefreshWalletsUseCase
import wallet.WalletPositionStore

internal class BeldeVanViewModel(
    internal val observeWalletsUseCase: ObserveWalletsUseCase,
    internal val observeUserUseCase: UserSessionFactory,
    private val refreshWalletsUseCase: RefreshWalletsUseCase,
    internal val refreshUserUseCase: RefreshUserUseCase,
    private val getWalletAllTimeRewardUseCase: GetWalletAllTimeRewardUseCase,
    private val getWalletPendingRewardUseCase: GetWalletPendingRewardUseCase,
    private val getUserIncomingReservedUseCase: GetUserIncomingReservedUseCase,
    private val getBeldeVanAvailableCurrenciesUseCase: GetBeldeVanAvailableCurrenciesUseCase,
    internal val createWalletUseCase: CreateWalletUseCase,
    internal val logAnalyticsEventUseCase: AnalyticsEventLogger,
    internal val setLastViewedWalletPositionUseCase: SetLastViewedWalletPositionUseCase,
    internal val getLastViewedWalletPositionUseCase: WalletPositionStore,
    internal val deviceName: String,
    internal val deviceId: String
) : BaseViewModel<BeldeVanState, WalletAction>(BeldeVanState()) {

    /**
     * Latest user from the session flow; it is null until the first emission, and
     * loadIncomingReserved skips its lookup while it is null.
     */
    internal var tmpUser: User? = null
    internal var selectedCurrency: Currency? = null
    /**
     * Each call to refreshWallets overwrites this, so it holds only the most recently launched
     * refresh.
     */
    private var tmpRefreshJob: Job? = null
    private val startJob: Job
    /**
     * Starts at zero, so rewards computed before a successful load add nothing; a later failed
     * load keeps the last successful value.
     */
    private var tmpIncomingReserved = BigDecimal.ZERO
    internal var wallets: List<Wallet> = emptyList()
    internal var otherWallets: List<Wallet> = emptyList()
    internal var availableCurrencies: List<Currency> = emptyList()

    init {
        viewModelScope.launch { ObserveWalletsCoroutine(this@BeldeVanViewModel)() }
        // Every user emission launches a new refresh, so repeated session updates can start
        // several refreshes.
        startJob = viewModelScope.launch {
            observeUserUseCase.create().collect { user ->
                tmpUser = user
                refreshWallets()
            }
        }
    }

    /**
     * Starts one async per wallet in viewModelScope so rewards are fetched concurrently, awaits
     * them all, then drops wallets whose lookups failed.
     */
    private suspend fun fetchWallets(wallets: List<Wallet>) {
        wallets
            .map { wallet ->
                viewModelScope.async {
                    computeWalletReward(wallet)
                }
            }
            .awaitAll()
            .filterNotNull()
    }

    internal suspend fun computeWalletReward(wallet: Wallet): WalletListItem.WalletData? {
        val allTimeReward = getWalletAllTimeRewardUseCase(wallet.id)
        val allTimePending = getWalletPendingRewardUseCase(wallet.id)

        // Both lookups must succeed or the wallet yields null; for example, a pending reward of
        // 2.5 with tmpIncomingReserved of 1.0 gives incomingReserved 3.5.
        return if (allTimeReward is GetWalletAllTimeRewardUseCase.GetWalletAllTimeRewardResult.Success &&
            allTimePending is GetWalletPendingRewardUseCase.GetWalletPendingRewardResult.Success
        ) {
            WalletListItem.WalletData(
                wallet = wallet,
                allTimeReward = BigDecimal(allTimeReward.allTimeReward),
                incomingReserved = BigDecimal(allTimePending.pendingReward) + tmpIncomingReserved
            )
        } else {
            null
        }
    }

    private suspend fun getAvailableCurrencies() {
        val availableCurrencies = getBeldeVanAvailableCurrenciesUseCase.fetchCurrencies()
        // On failure the previously loaded list stays in place.
        if (availableCurrencies is GetBeldeVanAvailableCurrenciesUseCase.Result.Success) {
            this.availableCurrencies = availableCurrencies.currencies
        }
    }

    private suspend fun loadIncomingReserved() {
        // Without a user or an introducing broker there is no lookup, and the earlier reserved
        // amount is kept.
        val brokerId = tmpUser?.introducingBroker?.id ?: return

        val incomingReserved = getUserIncomingReservedUseCase(brokerId)
        if (incomingReserved is GetUserIncomingReservedUseCase.Result.Success) {
            tmpIncomingReserved = BigDecimal(incomingReserved.incomingReserved)
        }
    }

    fun refreshWallets() {
        tmpRefreshJob = viewModelScope.launch {
            // Only an error result produces an action; every other result falls through, and
            // progress is set either way.
            when (val refreshResult = refreshWalletsUseCase(Unit)) {
                is UseCase.Result.Error<*> -> {
                    sendAction(WalletAction.ShowLoadWalletsError(refreshResult.exception))
                }
                else -> {}
            }
            setState(StateReducer.instance)

            // These run in sequence, so the reserved amount and the currencies are in place before
            // getBeldeVanData starts.
            loadIncomingReserved()
            getAvailableCurrencies()
            // This launches directly in viewModelScope rather than as a child of the refresh
            // coroutine, so tmpRefreshJob does not cover it.
            viewModelScope.launch { getBeldeVanData(this@BeldeVanViewModel); setState(EndProgressReducer) }
        }
    }

    /** Remembers the wallet the list has snapped to, so the page opens there next time. */
    fun onVisibleWalletPositionChanged(position: Int) =
        setLastViewedWalletPositionUseCase.setLastViewedPosition(PaymentMethodType.IB_WALLET, position)
}

/*
 * Backs a screen that moves money between wallets, IB wallets and trading accounts. It holds the
 * chosen source and target items, both amounts and which side the user last edited. updateAmounts
 * derives the other amount through the current exchange rate, then checkError compares the source
 * amount with its balance and the minimum rules and pushes the result into state. init keeps the
 * wallet and trading-account lists current from streams and turns refresh failures into ShowError
 * actions. getExchangeRate collects rate updates, and each update re-runs updateAmounts.
 */
package com.bravenor.ui.payment.transfer

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.Restriction.TRANSFER_FROM
import com.bravenor.domain.model.Restriction.TRANSFER_TO
import com.bravenor.domain.model.transfer.ExchangeRate
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTargetItem.Type.IB_WALLET
import com.bravenor.domain.model.transfer.TransferTargetItem.Type.TRADING_ACCOUNT
import com.bravenor.domain.model.transfer.TransferTargetItem.Type.WALLET
import com.bravenor.domain.model.transfer.TransferTargetItem.WalletItem
import com.bravenor.domain.model.transfer.toTradingAccountItem
import com.bravenor.domain.model.transfer.toWalletItem
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.payment.transfer.TargetDirection.FROM
import com.bravenor.ui.payment.transfer.TargetDirection.TO
import exchangerate.ExchangeRateApi.ExchangeRateResult
import app.config.FeatureFlags
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.wallet.PaymentMethodType
import app.campaign.success.TradingAccountComparator
import app.account.state.WalletHolder
import transfer.ObserveTradingAccountsAction
import transfer.observeWallets
import app.toolbar.MainToolbarMenuViewModel
import trading.product.TradingAccount
import trading.product.filterActive
import trading.product.findById
import trading.product.hasRestriction
import tradingaccount.usecase.TradingAccountsProvider
import tradingaccount.usecase.RefreshTradingAccountsUseCase
import app.transaction.usecase.TransactionMinLimitsUseCase
import usecase.GetExchangeRateOnIntervalUseCase
import app.usecase2.UseCase
import app.signin.UserSessionFactory
import ui.util.AppFormatters
import ui.util.isZero
import ui.util.roundToCents
import transfer.TransferError
import transfer.ErrorType.AMOUNT_INSUFFICIENT_FUNDS
import transfer.ErrorType.AMOUNT_OVER_MIN_AMOUNT
import wallet.ObserveWalletsUseCase
import wallet.RefreshWalletsUseCase
import payment.TransactionMinLimit
import payment.findById
import payment.isRestricted
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The base class gets an empty TransferState as its starting state.
 */
class TransferViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    internal val observeWalletsUseCase: ObserveWalletsUseCase,
    private val refreshWalletsUseCase: RefreshWalletsUseCase,
    internal val observeTradingAccountsUseCase: TradingAccountsProvider,
    private val refreshTradingAccountsUseCase: RefreshTradingAccountsUseCase,
    internal val getTransactionMinLimitsUseCase: TransactionMinLimitsUseCase,
    private val getExchangeRateOnIntervalUseCase: GetExchangeRateOnIntervalUseCase,
    private val supportContactsContainer: WalletHolder,
) : MainToolbarMenuViewModel<TransferState, TransferAction>(observeUserUseCase, featureFlags, TransferState()) {

    /**
     * The side named by direction is the user's input; updateAmounts overwrites the other one.
     */
    internal var fromAmount: BigDecimal = BigDecimal.ZERO
    internal var toAmount: BigDecimal = BigDecimal.ZERO

    /**
     * The type of fromItem decides which list checkError reads the balance from.
     */
    internal var fromItem: TransferTargetItem? = null
    internal var toItem: TransferTargetItem? = null

    /**
     * FROM means fromAmount is the input and toAmount is derived; TO is the reverse.
     */
    internal var direction: TargetDirection = TargetDirection.FROM

    /**
     * wallets and tradingAccounts are replaced on every emission of the streams started in init;
     * ibWallets is read only for IB_WALLET sources.
     */
    internal var wallets: List<Wallet> = emptyList()
    internal var ibWallets: List<Wallet> = emptyList()
    internal var tradingAccounts: List<TradingAccount> = emptyList()

    /**
     * An id of 1 or 2 turns on the 50-unit minimum and the minAmount rule in checkError.
     */
    internal var paymentMethodType: PaymentMethodType? = null

    /**
     * A null rate counts as one in updateAmounts, so both amounts come out equal.
     */
    internal var exchangeRate: ExchangeRate? = null
    internal var exchangeRateJob: Job? = null

    /**
     * Checked only for wallet-to-wallet transfers of at least 50 with payment method id 1 or 2.
     */
    internal var transactionLimits: List<TransactionMinLimit>? = null
    internal var minAmount: BigDecimal? = null

    /**
     * updateAmounts does nothing until both flags are true.
     */
    internal var hasUser = false
    internal var hasFeatures = false

    init {
        observeTransferData()
        viewModelScope.launch { observeWalletsUseCase().collectLatest { wallets = it } }
        viewModelScope.launch {
            // A failed refresh only sends an error action; the observed lists keep whatever they
            // last held.
            val result = refreshWalletsUseCase(Unit)
            if (result is UseCase.Result.Error<*>) sendAction(TransferAction.ShowError(result.exception))
        }
        viewModelScope.launch { observeTradingAccountsUseCase.observeTradingAccounts().collectLatest { tradingAccounts = it } }
        viewModelScope.launch {
            val result = refreshTradingAccountsUseCase()
            if (result is RefreshTradingAccountsUseCase.Result.Error) sendAction(TransferAction.ShowError(result.exception))
        }
    }

    // Nothing to update on this screen.
    override fun updateToolbar() {}

    // The wallets and trading accounts that the balance checks read; each stream marks its data as loaded.
    private fun observeTransferData() {
        // Each call runs in its own coroutine, so a long-running stream in one does not hold up
        // the other.
        viewModelScope.launch { observeWallets() }
        viewModelScope.launch { ObserveTradingAccountsAction(this@TransferViewModel)() }
    }

    /**
     * Recomputes the counterpart amount with the exchange rate and validates the result.
     */
    fun updateAmounts() {
        if (!hasUser || !hasFeatures) return
        when (direction) {
            // With a rate of 1.5, a fromAmount of 10 gives a toAmount of 15.
            FROM -> toAmount = fromAmount.multiply(exchangeRate?.rate ?: BigDecimal.ONE).roundToCents()
            // This divide overload keeps the scale of the rounded dividend and rounds HALF_EVEN.
            // Dividing 10.00 by 3 therefore gives 3.33 and does not throw on the non-terminating
            // quotient.
            TO -> fromAmount = toAmount.roundToCents().divide(exchangeRate?.rate ?: BigDecimal.ONE, RoundingMode.HALF_EVEN).roundToCents()
        }
        // toPlainString keeps values such as 1E+3 out of the text fields.
        setState { copy(fromAmount = this@TransferViewModel.fromAmount.toPlainString(), toAmount = this@TransferViewModel.toAmount.toPlainString()) }
        checkError()
    }

    // The target amount as the picker and the amount fields show it.
    internal val formattedTargetAmount: String
        get() = toAmount.toPlainString()

    /**
     * Editing the target amount makes it the side the other amount is computed from; text that
     * cannot be parsed counts as zero.
     */
    fun onTargetAmountChanged(text: String) {
        direction = TargetDirection.TO
        // Text that does not parse, such as "1,5" or an empty field, becomes zero.
        toAmount = text.toBigDecimalOrNull() ?: BigDecimal.ZERO
        updateAmounts()
    }

    private fun checkError() {
        var error: TransferError? = null

        // A source that is missing from its list counts as a zero balance, so any positive amount
        // is then reported as insufficient.
        val selectedAccountBalance = when (fromItem?.type) {
            IB_WALLET -> ibWallets.findById(fromItem!!.id)?.balance ?: BigDecimal.ZERO
            TRADING_ACCOUNT -> tradingAccounts.findById(fromItem!!.id)?.balance ?: BigDecimal.ZERO
            WALLET -> wallets.findById(fromItem!!.id)?.balance ?: BigDecimal.ZERO
            null -> BigDecimal.ZERO
        }

        // Insufficient funds wins over every minimum rule. BigDecimal comparison ignores scale, so
        // 10.0 and 10.00 count as equal.
        if (selectedAccountBalance < fromAmount) {
            error = TransferError(null, AMOUNT_INSUFFICIENT_FUNDS)
        } else if ((paymentMethodType?.id == 1 || paymentMethodType?.id == 2) && fromAmount >= BigDecimal(50)) {
            if (fromItem?.type == WALLET && toItem?.type == WALLET) {
                minAmount?.also { amount ->
                    if (!fromAmount.isZero() && fromAmount < amount) {
                        fromItem?.also { error = TransferError(AppFormatters.formatCurrency(amount, it.currency, null).toString(), AMOUNT_OVER_MIN_AMOUNT) }
                    }
                }
            }
        } else if (paymentMethodType?.id == 1 || paymentMethodType?.id == 2) {
            fromItem?.also { error = TransferError(AppFormatters.formatCurrency(BigDecimal(50), it.currency, null).toString(), AMOUNT_OVER_MIN_AMOUNT) }
        }
        // The error, or null when every check passes, is handed to SetSelectedAccountLambda with
        // this view model to build the new state.
        setState { SetSelectedAccountLambda(error, this@TransferViewModel)(this) }
    }

    /**
     * Builds the target items list from sorted wallets and trading accounts.
     */
    fun buildTargetItems(excluded: TransferTargetItem?): ArrayList<TransferTargetItem> {
        // In the result, each wallet is followed directly by its own trading accounts.
        val targets = ArrayList<TransferTargetItem>()
        getSortedWallets().forEach { wallet ->
            val walletItem = wallet.toFromWalletItem(excluded)
            val tradingItems = getTradingAccountsForWallet(wallet).map {
                val isRestricted = it.hasRestriction(TRANSFER_FROM)
                // An account is disabled when it is the excluded item or has the TRANSFER_FROM
                // restriction.
                it.toTradingAccountItem().let { item -> item.copy(isEnabled = excluded?.id != item.id && !isRestricted, isTransferRestricted = isRestricted) }
            }
            targets.addAll(listOf<TransferTargetItem>(walletItem) + tradingItems)
        }
        return targets
    }

    /**
     * The list is sorted before it is filtered, so each wallet's accounts keep the comparator's
     * order.
     */
    fun getTradingAccountsForWallet(wallet: Wallet): ArrayList<TradingAccount> {
        return tradingAccounts
            .filterActive()
            .sortedWith(TradingAccountComparator())
            .filterTo(ArrayList()) { it.walletId == wallet.id }
    }

    fun getSortedWallets(): List<Wallet> {
        return wallets.sortedWith(WalletNameComparator)
    }

    /**
     * Returns the job so the caller can cancel collection before it starts a new rate
     * subscription.
     */
    internal fun getExchangeRate(isFromTarget: Boolean): Job {
        return viewModelScope.launch {
            val fromSymbol = fromItem?.currency?.currencyCode
            val toSymbol = toItem?.currency?.currencyCode
            // With a side missing or both currencies the same, no rate is fetched and the amounts
            // are recomputed one to one.
            if (fromSymbol == null || toSymbol == null || fromSymbol == toSymbol) {
                exchangeRate = null
                setState { copy(exchangeRateState = null) }
                updateAmounts()
                return@launch
            }
            setState { copy(exchangeRateState = ExchangeRateView.State.Loading) }
            // The collect call suspends for as long as the use case keeps emitting. On an Error
            // result the previous exchangeRate stays in use for the recomputation.
            getExchangeRateOnIntervalUseCase(fromSymbol, toSymbol, isFromTarget).collect {
                when (it) {
                    is ExchangeRateResult.Success -> {
                        exchangeRate = it.output
                        setState { copy(exchangeRateState = ExchangeRateView.State.Success(it.output)) }
                    }
                    is ExchangeRateResult.Error -> {
                        setState { copy(exchangeRateState = ExchangeRateView.State.Error) }
                    }
                }
                updateAmounts()
            }
        }
    }

    companion object {
        private val WalletNameComparator = compareBy<Wallet> { it.name }

        /**
         * The item is enabled unless it is the excluded item or the wallet has the TRANSFER_FROM
         * restriction.
         */
        fun Wallet.toFromWalletItem(excluded: TransferTargetItem?): WalletItem {
            val isRestricted = this.isRestricted(TRANSFER_FROM)
            return this.toWalletItem()
                .copy(
                    isEnabled = excluded?.id != this.id && !isRestricted,
                    isTransferRestricted = isRestricted,
                )
        }

        /**
         * Same as toFromWalletItem, but checks the TRANSFER_TO restriction for the receiving side.
         */
        fun Wallet.toToWalletItem(excluded: TransferTargetItem?): WalletItem {
            val isRestricted = this.isRestricted(TRANSFER_TO)
            return this.toWalletItem()
                .copy(
                    isEnabled = excluded?.id != this.id && !isRestricted,
                    isTransferRestricted = isRestricted,
                )
        }

        /**
         * Returns true only once a target is set. A target set while fromItem is null also counts
         * as cross-currency unless the target's currency is null.
         */
        fun hasCrossCurrency(viewModel: TransferViewModel): Boolean {
            return viewModel.fromItem?.currency != viewModel.toItem?.currency && viewModel.toItem != null
        }
    }
}

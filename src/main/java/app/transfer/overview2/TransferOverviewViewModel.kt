/*
 * Backs the transfer confirmation screen: on creation it starts three collectors that keep the
 * current user, two wallet lists and the trading accounts cached in plain fields. initialize must
 * run before any other method, because it sets the lateinit transferItem and walletFlow that
 * isWalletTransfer and the create methods read. The three create methods turn their use case's
 * Result into a Transaction and rethrow the exception from an Error result, so callers must catch
 * it. The wallet transfer returns null when either wallet is missing from the cached lists, as it
 * is before the wallets flow first emits.
 */
package app.transfer.overview2

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.signin.UserSessionFactory
import app.transaction.usecase.CreateTransferFromTaTransactionUseCase
import app.transaction.usecase.CreateTransferToTaTransactionUseCase
import app.transaction.usecase.CreateTransferTransactionUseCase
import app.ui3.BaseViewModel
import app.wallet.PaymentMethodType
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTransactionItem
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.payment.transfer.TargetDirection
import java.math.BigDecimal
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import payment.filterWalletsByTypeOne
import payment.filterWalletsByTypeTen
import payment.findById
import trading.product.TradingAccount
import tradingaccount.usecase.TradingAccountsProvider
import wallet.ObserveWalletsUseCase
import com.bravenor.domain.model.wallet.Transaction

class TransferOverviewViewModel(
    private val observeUserUseCase: UserSessionFactory,
    private val observeWalletsUseCase: ObserveWalletsUseCase,
    private val observeTradingAccountsUseCase: TradingAccountsProvider,
    private val createTransferTransactionUseCase: CreateTransferTransactionUseCase,
    private val createTransferToTaTransactionUseCase: CreateTransferToTaTransactionUseCase,
    private val createTransferFromTaTransactionUseCase: CreateTransferFromTaTransactionUseCase,
) : BaseViewModel<TransferOverviewState, TransferOverviewAction>(
    initialState = TransferOverviewState(),
) {

    /**
     * Stays null until the user flow first emits.
     */
    var currentUser: User? = null

    /**
     * Both lists start empty and are replaced together on each wallets emission, so findById finds
     * nothing before the first one.
     */
    var ownWallets: List<Wallet> = emptyList()
    var otherWallets: List<Wallet> = emptyList()

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var walletFlow: PaymentMethodType
    var tradingAccounts: List<TradingAccount> = emptyList()

    lateinit var transferItem: TransferTransactionItem

    /**
     * Each collector runs in viewModelScope and stops when the view model is cleared; the three
     * run independently, so no order between their first emissions is guaranteed.
     */
    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect {
                currentUser = it
            }
        }

        viewModelScope.launch {
            observeWalletsUseCase().collect {
                ownWallets = it.filterWalletsByTypeOne()
                otherWallets = it.filterWalletsByTypeTen()
            }
        }

        viewModelScope.launch {
            observeTradingAccountsUseCase.observeTradingAccounts().collect {
                tradingAccounts = it
            }
        }
    }

    /**
     * Takes the transfer to confirm and its wallet flow, and shows both sides of it.
     */
    fun initialize(transferItem: TransferTransactionItem, walletFlow: Int) {
        this.transferItem = transferItem
        // The raw Int is converted here; createTransferTransactionUseCase compares the result with
        // IB_WALLET to choose the source list.
        this.walletFlow = PaymentMethodType.fromValue(walletFlow)
        // Currencies come from each target, not from the item itself.
        setState {
            copy(
                transferFrom = transferItem.fromTarget,
                transferFromAmount = transferItem.fromAmount,
                transferFromCurrency = transferItem.fromTarget.currency,
                transferTo = transferItem.toTarget,
                transferToAmount = transferItem.toAmount,
                transferToCurrency = transferItem.toTarget.currency,
                exchangeRate = transferItem.exchangeRate,
            )
        }
    }

    // Creates the transfer; the result arrives as an action.
    suspend fun confirm() = coroutineScope {
        // coroutineScope keeps confirm suspended until every coroutine started in this block
        // completes, and a failure in them propagates to the caller.
        with(ConfirmClickedContinuation(this@TransferOverviewViewModel)) { invoke() }
    }

    /**
     * True only when both ends are WALLET or IB_WALLET, e.g. WALLET to IB_WALLET gives true; any
     * other type on either side gives false.
     */
    internal fun isWalletTransfer(): Boolean {
        val walletTypes = listOf(
            TransferTargetItem.Type.WALLET,
            TransferTargetItem.Type.IB_WALLET,
        )
        return walletTypes.contains(transferItem.fromTarget.type) &&
            walletTypes.contains(transferItem.toTarget.type)
    }

    /**
     * Sends fromAmount, not toAmount, to the trading account; a Success yields its transaction.
     */
    suspend fun createTransferToTaTransactionUseCase(
        tradingAccount: TradingAccount,
    ): Transaction? {
        return with(transferItem) {
            when (val result = createTransferToTaTransactionUseCase.invoke(
                tradingAccount = tradingAccount,
                amount = fromAmount,
            )) {
                is CreateTransferToTaTransactionUseCase.Result.Success -> {
                    result.transaction
                }
                is CreateTransferToTaTransactionUseCase.Result.Error -> {
                    throw result.e
                }
            }
        }
    }

    /**
     * Also sends fromAmount, as the transfer to a trading account does.
     */
    suspend fun createTransferFromTaTransactionUseCase(
        tradingAccount: TradingAccount,
    ): Transaction? {
        return with(transferItem) {
            when (val result = createTransferFromTaTransactionUseCase.invoke(
                tradingAccount = tradingAccount,
                amount = fromAmount,
            )) {
                is CreateTransferFromTaTransactionUseCase.Result.Success -> {
                    result.transaction
                }
                is CreateTransferFromTaTransactionUseCase.Result.Error -> {
                    throw result.e
                }
            }
        }
    }

    /**
     * Exactly one amount is sent: FROM passes fromAmount with a null toAmount, TO passes toAmount
     * with a null fromAmount. The use case is not called at all when either wallet lookup fails.
     */
    suspend fun createTransferTransactionUseCase(): Transaction? {
        val walletFromAmount: BigDecimal?
        val walletToAmount: BigDecimal?
        when (transferItem.targetDirection) {
            TargetDirection.FROM -> {
                walletFromAmount = transferItem.fromAmount
                walletToAmount = null
            }
            TargetDirection.TO -> {
                walletToAmount = transferItem.toAmount
                walletFromAmount = null
            }
        }
        // For an IB_WALLET flow the source is looked up in otherWallets, otherwise in ownWallets.
        val walletFrom = (
            if (walletFlow == PaymentMethodType.IB_WALLET) {
                otherWallets
            } else {
                ownWallets
            }
        ).findById(transferItem.fromTarget.id) ?: return null

        // Unlike the source, the destination list depends on the target's type: WALLET searches
        // ownWallets, any other type searches otherWallets.
        val walletTo = (
            if (transferItem.toTarget.type == TransferTargetItem.Type.WALLET) {
                ownWallets
            } else {
                otherWallets
            }
        ).findById(transferItem.toTarget.id) ?: return null

        return when (
            val result = createTransferTransactionUseCase.invoke(
                fromWallet = walletFrom,
                toWallet = walletTo,
                fromAmount = walletFromAmount,
                toAmount = walletToAmount,
            )
        ) {
            is CreateTransferTransactionUseCase.Result.Success -> {
                result.transaction
            }
            is CreateTransferTransactionUseCase.Result.Error -> {
                // Rethrowing means callers see the use case's exception rather than a null result.
                throw result.e
            }
        }
    }
}

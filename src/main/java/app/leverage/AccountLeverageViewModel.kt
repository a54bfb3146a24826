package app.leverage

import androidx.lifecycle.viewModelScope
import app.account.state.WalletHolder
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch
import tradingaccount.usecase.ChangeAccountLeverageUseCase
import tradingaccount.usecase.TradingAccountContainerHolder
import trading.product.TradingAccount

/**
 * Holds the leverage-change screen state; the user lookup starts as soon as the model is built,
 * not on first screen visit.
 */
class AccountLeverageViewModel(
    val changeAccountLeverageUseCase: ChangeAccountLeverageUseCase,
    val getTradingAccountByIdUseCase: TradingAccountContainerHolder,
    val observeUserUseCase: UserSessionFactory,
    val supportContactsContainer: WalletHolder
) :
    BaseViewModel<ChangeLeverageState, ChangeLeverageAction>(ChangeLeverageState()) {

    var selectedAccountId: String? = null
    var selectedAccountName: String? = null
    var selectedLeverage: String = ""
    var selectedAccount: TradingAccount? = null
    var supportEmail: String = "support@broker.example"

    init {
        // Runs in viewModelScope, so the lookup is cancelled when the model is cleared.
        viewModelScope.launch { getUser() }
    }

    /**
     * Takes the account and the leverage change from the navigation arguments and looks the
     * account up.
     */
    fun init(tradingAccountId: String, fromLeverage: String, toLeverage: String, newLeverageId: String) {
        selectedAccountId = tradingAccountId
        selectedLeverage = newLeverageId
        setState { copy(fromLeverage = fromLeverage, toLeverage = toLeverage) }
        getTradingAccount(tradingAccountId)
    }

    /**
     * Done changes the leverage of the account found by init; without an account nothing happens.
     */
    fun onResult(result: ChangeLeverageResult) {
        when (result) {
            ChangeLeverageResult.Done -> selectedAccount?.let { account ->
                setState { copy(isError = false, errorText = null) }
                viewModelScope.launch { changeTradingAccountLeverage(account, selectedLeverage) }
            }
        }
    }

    /**
     * Tries the leverage change again after a failure.
     */
    fun reload() {
        onResult(ChangeLeverageResult.Done)
    }
}

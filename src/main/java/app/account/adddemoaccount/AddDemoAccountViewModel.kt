/*
 * Holds the add-demo-account form: the loaded option lists, the user's current choices and an
 * in-progress flag. UI effects go out as AddDemoAccountAction through sendAction. Every load runs
 * in viewModelScope, and a failed load can be rerun by its DemoErrorType. Picking a platform
 * resets every later choice, prefills the default deposit, reloads currencies and rebuilds state.
 * Account types and leverages load on request, after the choices they depend on. Creation is
 * handed to CreateDemoAccountCoroutine, which receives this view model.
 */
package app.account.adddemoaccount

import androidx.lifecycle.viewModelScope
import app.account.model.ClassificationFormState
import app.account.model.User
import app.ib.promo.BranchingStateLambda
import app.demoaccount.CreateDemoTradingAccountUseCase
import app.demoaccount.DemoAccountCurrenciesUseCase
import app.demoaccount.DemoAccountTypesUseCase
import app.demoaccount.GetAccountClassificationTypesUseCase
import app.document.usecase.RalnoNorSelector
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch
import java.util.Currency
import registration2.GetRalnoNorUseCase
import tradingaccount.usecase.GetFilteredTradingPlatformsUseCase
import tradingaccount.usecase.GetLeveragesForPlatformUseCase
import tradingaccount.usecase.TradingAccountUseCaseHolder
import trading.product.TradingAccountLeverage
import trading.product.TradingAccountType
import trading.product.TradingPlatform

class AddDemoAccountViewModel(
    internal val observeUserUseCase: UserSessionFactory,
    internal val getTradingAccountsInfoUseCase: GetFilteredTradingPlatformsUseCase,
    internal val getDemoAccountTypesUseCase: DemoAccountTypesUseCase,
    internal val getLeveragesForPlatformUseCase: GetLeveragesForPlatformUseCase,
    internal val getAccountClassificationTypesUseCase: GetAccountClassificationTypesUseCase,
    internal val createDemoTradingAccountUseCase: CreateDemoTradingAccountUseCase,
    internal val getDemoAccountCurrenciesUseCase: DemoAccountCurrenciesUseCase,
    internal val getPlatformsWithAllowedToOpenDemoAccountUseCase: TradingAccountUseCaseHolder,
    internal val getRalnoNorUseCase: GetRalnoNorUseCase,
    internal val filterRalnoNorUseCase: RalnoNorSelector
) : BaseViewModel<AddDemoAccountState, AddDemoAccountAction>(AddDemoAccountState()) {

    /**
     * Current choices and loaded lists are plain mutable fields, not part of the state object;
     * updateState derives the published state from them.
     */
    internal var accountName: String? = null
    internal var selectedAccountInfo: User? = null
    var selectedPlatform: TradingPlatform? = null
    internal var selectedAccountType: TradingAccountType? = null
    internal var selectedLeverage: TradingAccountLeverage? = null
    internal var selectedCurrency: Currency? = null
    internal var selectedClassification: ClassificationFormState? = null
    internal var isCreatingAccount: Boolean = false
    var platforms: List<TradingPlatform> = emptyList()
    internal var currencies: List<Currency> = emptyList()
    internal var accountTypes: List<TradingAccountType> = emptyList()
    internal var leverages: List<TradingAccountLeverage> = emptyList()
    internal var classifications = listOf<ClassificationFormState>()
    /**
     * An empty string means the chosen platform has no default deposit; selectPlatform sets it
     * together with the prefill action.
     */
    internal var defaultDepositAmount: String = ""

    /**
     * Loads the user once, then the platforms and legal documents.
     */
    init {
        viewModelScope.launch { observeUser() }
    }

    /**
     * The retry snackbar is queued first, then progress is cleared, so a failed load does not
     * leave the form stuck loading.
     */
    internal fun emitErrorAndRetry(e: Exception, errorType: DemoErrorType) {
        sendAction(AddDemoAccountAction.ShowErrorAndRetry(e, errorType))
        emitHideLoading()
    }

    // Runs again the load that failed; the types that name no load do nothing.
    fun retryOperation(errorType: DemoErrorType) {
        // Each call launches its own coroutine, so two taps on retry run the load twice.
        viewModelScope.launch {
            when (errorType) {
                DemoErrorType.PLATFORM_ERROR -> getTradingPlatforms()
                // Two error types map to the same load here and at the classification branch, so
                // either one retries it.
                DemoErrorType.ACCOUNT_TYPE_ERROR, DemoErrorType.LOAD_ACCOUNT_TYPES -> getAccountTypes()
                DemoErrorType.LEVERAGE_ERROR -> getLeverages()
                DemoErrorType.CURRENCIES_ERROR -> getCurrencies()
                DemoErrorType.CLASSIFICATION_ERROR, DemoErrorType.LOAD_CLASSIFICATION -> getClassifications()
                DemoErrorType.NO_ACTION, DemoErrorType.LOAD_CODE -> Unit
            }
        }
    }

    fun emitHideLoading() {
        setState { copy(isInProgress = false) }
    }

    internal fun emitCompletion() {
        // This is the same state change as emitHideLoading: only isInProgress is cleared.
        setState { copy(isInProgress = false) }
    }

    /**
     * Account types depend on the current platform and currency, so call this after they are
     * chosen.
     */
    fun loadAccountTypes() {
        viewModelScope.launch { getAccountTypes() }
    }

    /**
     * Leverages depend on the platform; with none selected the id zero is used.
     */
    fun loadLeverages() {
        viewModelScope.launch { getLeverages() }
    }

    fun createAccount() {
        // CreateDemoAccountCoroutine is built inside the launched coroutine with this view model
        // as its argument; nothing else happens here.
        viewModelScope.launch { CreateDemoAccountCoroutine(this@AddDemoAccountViewModel) }
    }

    fun selectPlatform(index: Int) {
        // An out-of-range index gives a null platform instead of throwing, and the dependent
        // choices are still cleared.
        val platform = platforms.getOrNull(index)
        selectedPlatform = platform
        // Currency, account type, leverage and classification depend on the platform, so they are
        // cleared before anything reloads.
        selectedCurrency = null
        selectedAccountType = null
        selectedLeverage = null
        selectedClassification = null
        // the platform decides whether a default virtual deposit is prefilled
        val amount = TradingPlatform.getDefaultDemoVirtualDeposit(platform?.id)?.toString() ?: ""
        defaultDepositAmount = amount
        sendAction(AddDemoAccountAction.FillDefaultDemoVirtualDeposit(amount))
        // Currencies load asynchronously, so updateState below publishes the cleared selections
        // before the new list arrives.
        viewModelScope.launch {
            getCurrencies()
        }
        updateState()
    }

    /**
     * The state is rebuilt by BranchingStateLambda from 9 and this view model, and the result is
     * cast back to AddDemoAccountState.
     */
    fun updateState() = setState { BranchingStateLambda(9, this@AddDemoAccountViewModel)(this) as AddDemoAccountState }
}

/*
 * Runs a form for opening a trading account, either a regular one tied to a wallet or one tied to
 * a campaign. Every selection lives in a mutable field, and each selector clears the choices that
 * depend on it and then calls updateFormState. That method rebuilds the whole UI state from this
 * instance through AddAccountStateBuilder. Loading, broker-code checks and validation are imported
 * extension functions, launched in viewModelScope. Account creation goes through
 * handleBrokerValidation, then createAccountIfReady, then one of the two create methods. The two
 * create methods report through sendAction events and then clear state flags with
 * FlagClearingMapper.
 */
package com.bravenor.ui.dashboard.account.addaccount

import app.signin.UserSessionFactory
import app.signin.ValidateIntroducingBrokerUseCase
import account.addaccount.coroutines.AccountCategory
import account.addaccount.coroutines.AddAccountFragmentArgs
import account.addaccount.coroutines.AddAccountState
import account.addaccount.coroutines.AddAccountStateBuilder
import account.addaccount.coroutines.FlagClearingMapper
import account.addaccount.coroutines.onIbNewInputChanged
import account.addaccount.coroutines.validateTradingAccount
import account.addaccount.coroutines.getTradingPlatforms
import account.addaccount.coroutines.getGeneralAccountTypes
import account.addaccount.coroutines.getWallets
import account.addaccount.coroutines.observeTradingAccounts
import account.addaccount.coroutines.observeUser
import account.addaccount.coroutines.proceedWithFetchAccountTypes
import account.addaccount.coroutines.proceedWithFetchLeverages
import account.addaccount.coroutines.proceedWithFetchRalnoNor
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import campaign.GetCampaignsUseCase
import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.campaign.Campaign
import com.bravenor.domain.model.wallet.Wallet
import app.document.usecase.RalnoNorSelector
import java.util.ArrayList
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import registration2.GetRalnoNorUseCase
import app.account.state.WalletHolder
import trading.product.TradingAccount
import trading.product.TradingAccountLeverage
import trading.product.TradingAccountType
import trading.product.TradingPlatform
import tradingaccount.usecase.CreateCampaignTradingAccountUseCase
import tradingaccount.usecase.CreateTradingAccountUseCase
import tradingaccount.usecase.GetAccountTypesUseCase
import tradingaccount.usecase.GetCampaignSupportedCurrenciesUseCase
import tradingaccount.usecase.GetFilteredTradingPlatformsUseCase
import tradingaccount.usecase.GetLeveragesForPlatformUseCase
import tradingaccount.usecase.GetPlatformSupportedCurrenciesUseCase
import tradingaccount.usecase.TradingAccountsProvider
import app.account.model.User
import telrania.GetTelraNiaFormAnswersUseCase
import account.addaccount.coroutines.checkTelraNiaForm
import wallet.ObserveWalletsUseCase

/**
 * Starts from an empty AddAccountState. Most dependencies are internal rather than private, so
 * they are visible anywhere in the module, not only inside this class.
 */
internal class AddAccountViewModel(
    internal val observeUserUseCase: UserSessionFactory,
    internal val getTradingAccountsInfoUseCase: GetFilteredTradingPlatformsUseCase,
    internal val observeWalletsUseCase: ObserveWalletsUseCase,
    internal val getAccountTypesUseCase: GetAccountTypesUseCase,
    internal val getLeveragesForPlatformUseCase: GetLeveragesForPlatformUseCase,
    private val createTradingAccountUseCase: CreateTradingAccountUseCase,
    private val createCampaignTradingAccountUseCase: CreateCampaignTradingAccountUseCase,
    private val validateIntroducingBrokerUseCase: ValidateIntroducingBrokerUseCase,
    internal val observeTradingAccountsUseCase: TradingAccountsProvider,
    internal val getCampaignsUseCase: GetCampaignsUseCase,
    internal val getTelraNiaFormAnswersUseCase: GetTelraNiaFormAnswersUseCase,
    internal val getCampaignSupportedCurrenciesUseCase: GetCampaignSupportedCurrenciesUseCase,
    internal val getRalnoNorUseCase: GetRalnoNorUseCase,
    internal val filterRalnoNorUseCase: RalnoNorSelector,
    internal val getPlatformSupportedCurrenciesUseCase: GetPlatformSupportedCurrenciesUseCase,
    internal val supportContactsContainer: WalletHolder
) : BaseViewModel<AddAccountState, AddAccountEvent>(AddAccountState()) {

    internal var selectedPlatform: TradingPlatform? = null
    internal var selectedWallet: Wallet? = null
    /**
     * Holds a TradingAccountType chosen from leverages. Both selectPlatform and selectWallet clear
     * it.
     */
    internal var selectedLeverage: TradingAccountType? = null
    /**
     * Holds a TradingAccountLeverage chosen from accountTypes. Its id is sent as currencyId in
     * both create requests, and an id of "100" picks the dynamic leverage dialog.
     */
    internal var selectedCurrencyOption: TradingAccountLeverage? = null
    /**
     * Set only when broker validation succeeds, or restored from the user's introducing broker in
     * clearIbNew. It goes into both create requests as is, and null means no code is sent.
     */
    internal var validatedBrokerCode: String? = null
    internal var validatedBrokerFlag = false
    /**
     * Raw text the user typed, kept apart from the validated code.
     */
    internal var brokerCodeInput: String? = null
    /**
     * Set when the broker lookup returns NotFound. It is set after resetState and before a second
     * updateFormState, so the rebuilt state is built with it set.
     */
    internal var loadFailed = false
    internal var isTelraNiaFormMissing = false
    internal var selectedCampaign: Campaign? = null
    internal var user: User? = null
    internal var dynamicLeverageDocumentUrl: String? = null
    /**
     * Makes sure the UK leverage dialog is sent at most once for this view model.
     */
    private var leverageWarningShown = false
    internal var termsAccepted = false
    internal var accountCategory: AccountCategory? = null
    internal var selectedAccountSource: CampaignSelection? = null
    private var isSelectionReset = false
    private var isInitialized = false
    private var isFormSubmitted = false
    internal var selectedCurrency: Currency? = null
    internal var campaignCurrencies = emptyList<Currency>()
    /**
     * While this is null, every loadInitialData call launches the fetch again.
     */
    private var ralnoNorCountry: String? = null
    /**
     * Filter for getAvailableWallets. While it is empty, no wallet is offered.
     */
    internal var walletCurrencies = emptyList<Currency>()
    /**
     * The pending broker-code check. setIbNumber cancels it before starting the next one.
     */
    private var loadJob: Job? = null
    /**
     * Set when the arguments carry a campaign. It makes selectDefaultAccountSource navigate back
     * instead of picking the regular source.
     */
    private var skipCampaignSelection = false
    internal var hideRegularSources = false
    /**
     * Until this is true, updateFormState keeps the form in its initial state.
     */
    internal var campaignsLoaded = false
    // True once a broker code has passed validation and is stored.
    internal val isBrokerCodeChecked: Boolean get() = validatedBrokerCode != null

    /**
     * Null means the platforms are not loaded yet. getAvailablePlatforms passes that null on,
     * which forces the initial state.
     */
    internal var platforms: ArrayList<TradingPlatform>? = null
    internal var wallets: List<Wallet>? = null
    /**
     * Null means no leverages are loaded for the current selection. It is cleared on every
     * platform or wallet change.
     */
    internal var leverages: List<TradingAccountType>? = null
    internal var accountTypes: List<TradingAccountLeverage> = emptyList()
    internal var accountSources: List<CampaignSelection> = emptyList()
    internal var campaigns: List<Campaign> = emptyList()

    /**
     * Only its emptiness is read here, as one of the conditions for the UK leverage warning.
     */
    internal var legalEntityOptions = emptyList<TradingAccount>()

    /**
     * Each observer runs in its own coroutine from construction onward. Neither waits for the
     * other, for init(args) or for loadInitialData.
     */
    init {
        viewModelScope.launch { observeUser() }
        viewModelScope.launch { observeTradingAccounts() }
    }

    /**
     * Every selector ends here. The warning check runs before the state is rebuilt, so the warning
     * event goes out before the new state is set.
     */
    fun updateFormState() {
        val accounts = legalEntityOptions
        // The form is forced back to its initial state while platforms or wallets are still
        // unloaded, while leverages are missing after a platform, a wallet and a currency have all
        // been chosen, or while the campaigns (the account sources) are not loaded.
        val shouldForceInit =
            getAvailablePlatforms() == null || getAvailableWallets() == null ||
                    leverages == null && selectedPlatform != null && selectedWallet != null && selectedCurrency != null ||
                    !campaignsLoaded

        // The warning waits until the form is no longer forced into its initial state. For
        // example, a UK user with maxLeverage "1:20" and no legalEntityOptions gets one dialog on
        // the first fully loaded update, and none afterwards. The flag is set before the event is
        // sent.
        if (!shouldForceInit && !leverageWarningShown && user?.legalEntity == LegalEntity.UK && user?.maxLeverage == "1:20" && accounts.isEmpty()) {
            leverageWarningShown = true
            // The selected option's id picks which leverage dialog is shown
            if (selectedCurrencyOption?.id == "100") {
                sendAction(AddAccountEvent.NavigateToDynamicLeverageInfoDialog)
            } else {
                sendAction(AddAccountEvent.NavigateToLeverageInfoDialog)
            }
        }

        // The builder reads this instance as it stands. A field changed without a later call here
        // does not reach the UI.
        setState(
            AddAccountStateBuilder(
                this,
                shouldForceInit
            )
        )
    }

    /**
     * With no campaign, this returns the full list, possibly null. With a campaign, the campaign
     * is looked up again in campaigns by id, and only platforms equal to one of its platformTypes
     * are kept. For example, platforms [A, B, C] with types [B] give [B]. A campaign missing from
     * campaigns gives an empty list.
     */
    fun getAvailablePlatforms(): List<TradingPlatform>? {
        if (selectedCampaign == null) return platforms
        return platforms
            ?.filter { platform ->
                val availablePlatformTypes =
                    campaigns.firstOrNull { it.id == selectedCampaign?.id }?.platformTypes ?: emptyList()
                availablePlatformTypes.any { it == platform }
            }
    }

    /**
     * An out-of-range index yields a null source, which also clears the campaign. The currency and
     * campaign currencies are cleared first, so a currency from an earlier campaign is not carried
     * over.
     */
    fun selectAccountSource(index: Int) {
        val accountSource = accountSources.getOrNull(index)
        campaignCurrencies = emptyList()
        selectedCurrency = null
        selectedCampaign = if (accountSource is CampaignSelection.Campaign) {
            campaigns.find { it.id == accountSource.id }
        } else null
        selectedAccountSource = accountSource
        isSelectionReset = false
        val platformsCount = getAvailablePlatforms()?.size ?: 0
        // With no platform left, only the limit dialog is sent and the platform is left as it was.
        // With exactly one, it is picked automatically. With several, index -1 clears the platform
        // through getOrNull.
        if (platformsCount == 0) {
            sendAction(AddAccountEvent.NavigateToCampaignAccountLimitDialog)
        } else if (platformsCount != 1) {
            selectPlatform(-1)
        } else selectPlatform(0)
        updateFormState()
    }

    /**
     * An index that is out of range, including -1, sets the platform to null and skips every
     * fetch.
     */
    fun selectPlatform(index: Int) {
        val platform = getAvailablePlatforms()?.getOrNull(index)
        selectedPlatform = platform

        // A regular source loads the platform's currencies, while a campaign source loads the
        // campaign's currencies. A null source loads none.
        if (selectedAccountSource is CampaignSelection.Regular) {
            if (platform != null) {
                setState { copy(isInProgress = true) }
                viewModelScope.launch {
                    PlatformCurrenciesLoader(platform.id, this@AddAccountViewModel)()
                }
            }
        } else if (selectedAccountSource is CampaignSelection.Campaign) {
            if (platform != null) {
                // orEmpty sends an empty id when no campaign is selected.
                val campaignId = selectedCampaign?.id.orEmpty()
                viewModelScope.launch {
                    CampaignCurrenciesLoader(this@AddAccountViewModel, campaignId)()
                }
            }
        }

        // The leverages are cleared before the fetch starts, so the next state shows them as not
        // loaded. The currency loaders and the leverage fetch run in separate coroutines, with no
        // ordering between them.
        leverages = null
        selectedLeverage = null
        updateFormState()
        platform?.let {
            viewModelScope.launch { proceedWithFetchLeverages(it.id) }
        }
    }

    /**
     * Unlike selectPlatform, this clears the leverages without starting a leverage fetch. loadFees
     * then requests account types for the current platform and currency.
     */
    fun selectWallet(index: Int) {
        val wallet = getAvailableWallets()?.getOrNull(index)
        selectedWallet = wallet

        leverages = null
        selectedLeverage = null

        updateFormState()
        loadFees()
    }

    /**
     * The coroutines run independently. Within the first, getTradingPlatforms starts only after
     * getGeneralAccountTypes returns, and in the third, the state is rebuilt only after
     * checkTelraNiaForm returns.
     */
    fun loadInitialData() {
        setState { copy(isInProgress = true) }
        // The account sources (campaigns) come first: the platforms offered and the currencies loaded follow the source.
        viewModelScope.launch { getGeneralAccountTypes(); getTradingPlatforms() }
        viewModelScope.launch { getWallets() }
        // An MT5 account asks for the client's W-8BEN form while none is on file.
        viewModelScope.launch { checkTelraNiaForm(); updateFormState() }
        if (ralnoNorCountry == null)
            viewModelScope.launch { proceedWithFetchRalnoNor() }
    }

    /**
     * If Regular is not among the sources, indexOf gives -1, so selectAccountSource receives a
     * null source.
     */
    fun selectDefaultAccountSource() {
        if (skipCampaignSelection || accountSources.isEmpty())
            sendAction(AddAccountEvent.NavigateBack)
        else
            selectAccountSource(accountSources.indexOf(CampaignSelection.Regular))
    }

    /**
     * Returns null while wallets are not loaded, which is distinct from an empty result. Otherwise
     * it returns a new list of the wallets whose currency is in walletCurrencies. For example, USD
     * and EUR wallets with walletCurrencies [EUR] give only the EUR wallet.
     */
    fun getAvailableWallets(): ArrayList<Wallet>? {
        val wallets = wallets ?: return null
        return wallets.filter { walletCurrencies.contains(it.currency) }.toCollection(ArrayList())
    }

    fun resetState() {
        setState(FlagClearingMapper)
    }

    /**
     * The campaign path needs no wallet. On the regular path, any missing selection returns
     * quietly, with no event and no reset.
     */
    suspend fun createAccountIfReady() {
        if (selectedAccountSource is CampaignSelection.Campaign) {
            createCampaignTradingAccount()
            return
        }
        val walletId = selectedWallet?.id ?: return
        val platformTypeId = selectedPlatform?.id ?: return
        val accountTypeId = selectedLeverage?.id ?: return
        val currencyId = selectedCurrencyOption?.id ?: return

        // May be null, in which case the account is requested without a broker code.
        val mt5Code = validatedBrokerCode

        createTradingAccount(
            CreateTradingAccountUseCase.Params(
                walletId,
                platformTypeId,
                accountTypeId,
                currencyId,
                mt5Code
            )
        )
    }

    /**
     * Besides platform, type and option, this also needs a campaign and a chosen currency. A
     * missing value returns without an event or a reset.
     */
    suspend fun createCampaignTradingAccount() {
        val platformTypeId = selectedPlatform?.id ?: return
        val accountTypeId = selectedLeverage?.id ?: return
        val currencyId = selectedCurrencyOption?.id ?: return
        val campaignId = selectedCampaign?.id ?: return
        val currency = selectedCurrency?.currencyCode ?: return
        val params = CreateCampaignTradingAccountUseCase.Params(
            platformTypeId,
            accountTypeId,
            currencyId,
            campaignId,
            currency,
            validatedBrokerCode
        )

        when (val result = createCampaignTradingAccountUseCase(params)) {
            is CreateCampaignTradingAccountUseCase.Result.Success -> {
                // Platform type ids 1 and 2 lead to the campaign success screen with the currency
                // code, and any other id shows the plain success. For example, id 3 gives
                // ShowSuccess.
                val action =
                    if (params.platformTypeId != 1 && params.platformTypeId != 2) {
                        AddAccountEvent.ShowSuccess
                    } else {
                        AddAccountEvent.NavigateToCampaignAccountSuccess(currencyId = currency)
                    }
                sendAction(action)
            }

            is CreateCampaignTradingAccountUseCase.Result.BrokerError -> {
                // Without a loaded user, the legal entity is unknown, so a generic ShowError with
                // a new ApiErrorException is sent instead.
                val action =
                    user?.let { AddAccountEvent.NavigateToBrokerError(it.legalEntity) }
                        ?: AddAccountEvent.ShowError(ApiErrorException())
                sendAction(action)
            }

            is CreateCampaignTradingAccountUseCase.Result.Error ->
                sendAction(AddAccountEvent.ShowError(result.exception))
        }
        // Runs after every outcome of the request, but not after the early returns above.
        resetState()
    }

    suspend fun createTradingAccount(params: CreateTradingAccountUseCase.Params) {
        when (val result = createTradingAccountUseCase(params)) {
            is CreateTradingAccountUseCase.Result.Success -> {
                if (TradingPlatform.isBravenorTrader(params.platformTypeId)) {
                    // A null user or address makes the flag false. Only a country id of exactly
                    // "CHN" makes it true.
                    val user = user
                    sendAction(
                        AddAccountEvent.ShowSuccessBravenorTrader(
                            params.platformTypeId,
                            user?.address?.countryId == "CHN"
                        )
                    )
                } else {
                    sendAction(AddAccountEvent.ShowSuccess)
                }
            }

            is CreateTradingAccountUseCase.Result.BrokerError -> {
                val action =
                    user?.let { AddAccountEvent.NavigateToBrokerError(it.legalEntity) }
                        ?: AddAccountEvent.ShowError(ApiErrorException())
                sendAction(action)
            }

            is CreateTradingAccountUseCase.Result.Error -> {
                val exception = result.exception
                // The dedicated limit error appears only for this API error code on a Bravenor
                // Trader platform. A missing platform maps to -1 for the check. Any other failure
                // shows the raw exception.
                val hasReachedLimit =
                    exception is ApiErrorException && exception.error.code == "max_trading_accounts_reached"
                // This reads the current selectedPlatform, not params.platformTypeId, so a
                // selection changed during the request decides the check.
                val isBravenorTrader =
                    TradingPlatform.isBravenorTrader(selectedPlatform?.id ?: -1)
                if (hasReachedLimit && isBravenorTrader) {
                    sendAction(AddAccountEvent.ShowMaxTradingAccountsError)
                } else {
                    sendAction(AddAccountEvent.ShowError(exception))
                }
            }
        }
        resetState()
    }

    /**
     * A regular source takes the currency from the wallet. Any other source, including none, takes
     * it from selectedCurrency.
     */
    fun loadFees() {
        val currency = if (selectedAccountSource is CampaignSelection.Regular) {
            selectedWallet?.currency?.currencyCode
        } else {
            selectedCurrency?.currencyCode
        } ?: return
        val platformId = selectedPlatform?.id ?: return
        // The platform id is passed as accountType. For example, a regular source with a EUR
        // wallet and platform id 5 requests accountType = 5 and currency "EUR".
        viewModelScope.launch {
            proceedWithFetchAccountTypes(
                accountType = platformId,
                currency = currency
            )
        }
    }

    // Opens the dynamic leverage document found with the legal documents, if there is one.
    fun navigateToDynamicLeverage() {
        dynamicLeverageDocumentUrl?.let { sendAction(AddAccountEvent.NavigateToDynamicLeverageInfo(it)) }
    }

    // A campaign passed in the arguments is preselected; showCampaignOnly drops the regular source.
    fun init(args: AddAccountFragmentArgs) {
        selectedCampaign = args.campaign
        skipCampaignSelection = args.campaign != null
        hideRegularSources = args.showCampaignOnly
    }

    /**
     * Nothing here cancels an earlier call, so each tap launches a separate validation.
     */
    fun requestAccountCreation() {
        viewModelScope.launch { validateTradingAccount() }
    }

    fun onPrimaryButtonClick() = requestAccountCreation()

    /** The W-8BEN notice's button opens a new form. */
    fun onFormSubmitClick() = sendAction(AddAccountEvent.NavigateToTelraNiaForm)

    // Each new entry restarts the delayed validation, so only the last code typed is checked.
    fun setIbNumber(ibNumber: String) {
        brokerCodeInput = ibNumber
        loadJob?.cancel()
        loadJob = viewModelScope.launch { onIbNewInputChanged(ibNumber) }
        // Runs at once with the raw input, before the delayed check completes.
        updateFormState()
    }

    /**
     * Switches to MAIN and restores the user's own introducing broker code as both the validated
     * and the typed value. With no user, both become null.
     */
    fun clearIbNew() {
        accountCategory = AccountCategory.MAIN
        validatedBrokerFlag = false
        validatedBrokerCode = user?.introducingBroker?.code
        brokerCodeInput = user?.introducingBroker?.code
        updateFormState()
    }

    /**
     * Switches to NEW with no code at all.
     */
    fun clearIbNumber() {
        accountCategory = AccountCategory.NEW
        validatedBrokerFlag = false
        validatedBrokerCode = null
        brokerCodeInput = null
        updateFormState()
    }

    /**
     * The index is -1 when no source is selected.
     */
    fun onSelectGeneralAccountTypeClick() =
        sendAction(AddAccountEvent.NavigateToGeneralTypeChoiceDialog(accountSources, accountSources.indexOf(selectedAccountSource)))

    fun onSelectPlatformClick() {
        val platforms = getAvailablePlatforms().orEmpty()
        // The index is -1 when the current platform is not in the filtered list.
        sendAction(AddAccountEvent.NavigateToPlatformChoiceDialog(platforms.map { it.name }, platforms.indexOfFirst { it.id == selectedPlatform?.id }))
    }

    fun onSelectWalletClick() {
        // Only unloaded wallets lead to the missing-wallet dialog. An empty filtered list still
        // opens the chooser.
        val wallets = getAvailableWallets() ?: return sendAction(AddAccountEvent.NavigateToMissingWalletDialog)
        sendAction(AddAccountEvent.NavigateToWalletChoiceDialog(wallets.map { it.currency.currencyCode }, wallets.indexOfFirst { it.id == selectedWallet?.id }))
    }

    fun onSelectAccountTypeClick() {
        // Does nothing while the leverages are not loaded.
        val types = leverages ?: return
        sendAction(AddAccountEvent.NavigateToTradingTypeChoiceDialog(types, types.indexOfFirst { it.id == selectedLeverage?.id }))
    }

    fun onSelectLeverageClick() =
        sendAction(AddAccountEvent.NavigateToLeverageChoiceDialog(accountTypes.map { it.name }, accountTypes.indexOfFirst { it.id == selectedCurrencyOption?.id }))

    /**
     * Lists only campaignCurrencies. The index is -1 while no currency is chosen.
     */
    fun onSelectCurrencyClick() =
        sendAction(AddAccountEvent.NavigateToCurrencyChoiceDialog(campaignCurrencies.map { it.currencyCode }, campaignCurrencies.indexOf(selectedCurrency)))

    fun onMarketingTermsClick() {
        selectedCampaign?.let { sendAction(AddAccountEvent.NavigateToTermsAndConditions(it.termsAndConditionsUrl)) }
    }

    fun onTermsClick() {
        // Each click flips the flag, so a second click withdraws the acceptance.
        termsAccepted = !termsAccepted
        updateFormState()
    }

    fun onPromotionalTextsClick() = onTermsClick()

    fun onLabelFooterClick() {
        // Sends nothing when the holder has no wallet.
        supportContactsContainer.wallet?.let { sendAction(AddAccountEvent.NavigateToEmail(it.supportEmail)) }
    }

    companion object {
        /**
         * Lives in the companion but works on the view model passed as state, which also gives it
         * the private validation use case.
         */
        suspend fun handleBrokerValidation(
            state: AddAccountViewModel,
            value: String,
            shouldFetch: Boolean,
        ) {
            // On success the code and flag are stored and the state rebuilt. Creation follows only
            // when shouldFetch is true, and there is no reset on that branch when it is false.
            when (val result = state.validateIntroducingBrokerUseCase(value, null, true)) {
                is ValidateIntroducingBrokerUseCase.ValidationResult.Success -> {
                    state.validatedBrokerCode = result.introducingBrokerId
                    state.validatedBrokerFlag = result.isCustomSpreadMarkup
                    state.updateFormState()
                    if (shouldFetch) {
                        state.createAccountIfReady()
                    }
                }

                is ValidateIntroducingBrokerUseCase.ValidationResult.NotFound -> {
                    // The second updateFormState rebuilds the state after the reset, with
                    // loadFailed now set.
                    state.validatedBrokerCode = null
                    state.validatedBrokerFlag = false
                    state.updateFormState()
                    state.resetState()
                    state.loadFailed = true
                    state.updateFormState()
                }

                is ValidateIntroducingBrokerUseCase.ValidationResult.Error -> {
                    // On this branch the error is shown only when creation was requested.
                    // Otherwise the code is dropped without a message.
                    state.validatedBrokerCode = null
                    state.validatedBrokerFlag = false
                    state.updateFormState()
                    state.resetState()
                    if (shouldFetch)
                        state.sendAction(AddAccountEvent.ShowError(result.e))
                }
            }
        }
    }
}

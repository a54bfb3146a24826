/*
 * Builds the account dashboard state from live streams of the user, wallets and trading accounts,
 * plus one-shot loads of demo accounts, platform info, demo access configuration and a support
 * contact URL. Collectors started in init and the suspend loaders store their results in mutable
 * fields and then call updateState, which derives every section's flags from those fields and from
 * preference reads and copies them into the published state. Failed loads and refreshes are
 * reported as ShowErrorAndRetry navigation events instead of being thrown. reloadAccounts runs the
 * refreshes and loads in sequence under a progress flag. User actions look accounts up in the
 * cached lists and turn them into navigation events.
 */
package dashboard.account

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.campaign.BusinessRule
import app.campaign.BusinessRuleKind
import app.campaign.BusinessRuleType
import app.campaign.CampaignType
import app.account.model.User
import app.account.state.WalletHolder
import app.document.usecase.RalnoNorSelector
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import app.demoaccount.AppPreferencesStore
import app.demoaccount.DemoTradingAccountsUseCase
import app.demoaccount.LocalPreferencesStore
import app.demoaccount.SessionPreferencesStore
import app.demoaccount.SettingsPreferencesStore
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Restriction
import com.bravenor.domain.model.wallet.Wallet
import dashboard.account.AccountState.AccountItem
import dashboard.account.AccountState.AccountItem.AccountData
import dashboard.account.AccountState.InactiveAccountSectionState
import dashboard.account.AccountState.SectionState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import registration2.GetRalnoNorUseCase
import tradingaccount.usecase.AppPreferences
import tradingaccount.usecase.GetFilteredTradingPlatformsUseCase
import tradingaccount.usecase.GetLeveragesForPlatformUseCase
import tradingaccount.usecase.GetTradingAccountsConfigurationUseCase
import tradingaccount.usecase.RefreshTradingAccountsUseCase
import tradingaccount.usecase.TradingAccountCacheStore
import tradingaccount.usecase.TradingAccountSettingsStore
import tradingaccount.usecase.TradingAccountsProvider
import tradingaccount.usecase.UserPreferences
import trading.product.TradingAccount
import trading.product.TradingAccountInfo
import trading.product.TradingAccountLeverage
import trading.product.TradingPlatform
import trading.product.filterActive
import trading.product.findById
import trading.product.hasRestriction
import wallet.ObserveWalletsUseCase
import wallet.RefreshWalletsUseCase

/**
 * Starts from a default AccountState. Constructor parameters that are not private stay readable as
 * properties from elsewhere in the module.
 */
class AccountViewModel(
    private val refreshTradingAccountsUseCase: RefreshTradingAccountsUseCase,
    internal val observeTradingAccountsUseCase: TradingAccountsProvider,
    internal val getLeveragesForPlatformUseCase: GetLeveragesForPlatformUseCase,

    // Preferences
    val setInactiveAccountsVisibleUseCase: TradingAccountSettingsStore,
    val isInactiveAccountsVisibleUseCase: AppPreferences,
    internal val observeUserUseCase: UserSessionFactory,

    // Wallets
    private val refreshWalletsUseCase: RefreshWalletsUseCase,
    internal val observeWalletsUseCase: ObserveWalletsUseCase,

    // Analytics
    internal val logAnalyticsEventUseCase: AnalyticsEventLogger,
    internal val deviceName: String,
    internal val deviceId: String,

    // Demo trading accounts
    internal val isDemoTradingAccountsVisibleUseCase: LocalPreferencesStore,
    internal val setDemoTradingAccountsVisibleUseCase: AppPreferencesStore,
    private val getDemoTradingAccountsUseCase: DemoTradingAccountsUseCase,


    internal val isTradingAccountsVisibleUseCase: UserPreferences,
    internal val setTradingAccountsVisibleUseCase: TradingAccountCacheStore,
    internal val isInactiveDemoTradingAccountsVisibleUseCase: SessionPreferencesStore,
    internal val setInactiveDemoTradingAccountsVisibleUseCase: SettingsPreferencesStore,
    private val getTradingAccountsConfigurationUseCase: GetTradingAccountsConfigurationUseCase,
    private val getTradingAccountsInfoUseCase: GetFilteredTradingPlatformsUseCase,
    private val getRalnoNorUseCase: GetRalnoNorUseCase,
    private val filterRalnoNorUseCase: RalnoNorSelector,
    internal val supportContactsContainer: WalletHolder,

    ) : BaseViewModel<AccountState, NavigationEvent>(
    AccountState()
) {
    // Id of the account the user last toggled open, or null. onAccountSelected flips it, and
    // toAccountItems reads it so rebuilt lists keep that item expanded.
    internal var selectedAccountId: String? = null
    internal var activeAccount: TradingAccount? = null
    // Latest user from the session stream. If the stream has not emitted yet, loadSupportContacts
    // fetches it once. While it is null, the legal-entity expansion, futures visibility and
    // China-area checks all evaluate to false.
    internal var clientProfile: User? = null
    // Set by a successful loadSupportContacts to the first qualifying contact URL, or to null when
    // none qualifies. A failed load or a null profile leaves the previous value in place.
    internal var selectedContactValue: String? = null
    // False until loadDemoAccessConfig succeeds. It gates every demo section flag in updateState.
    internal var hasDemoAccess = false
    // Raw demo account list from the last successful loadTradingAccounts, kept before any
    // filtering.
    internal var fetchedAccounts: List<TradingAccount> = emptyList()
    internal var ralnoNor: List<TradingAccountLeverage> = emptyList()

    // Per-platform info from loadAccountsInfo. Its allowToOpenAccount and allowToOpenDemoAccount
    // flags drive the sections' isEnabled, and whether it is empty drives their isInfoVisible.
    internal var accountItems: List<TradingAccountInfo> = emptyList()
    // Live accounts split by status. The inactive list holds every account whose status id is not
    // "1".
    internal var activeAccountItems: List<AccountItem.AccountData> = emptyList()
    internal var inactiveAccountItems: List<AccountItem.AccountData> = emptyList()
    // Demo rows built with leverage info visible and the demo flag set. Only loadTradingAccounts,
    // onAccountSelected and removeAccountFromLists replace these lists.
    private var demoAccountItems: List<AccountItem.AccountData> = emptyList()
    private var inactiveDemoAccountItems: List<AccountItem.AccountData> = emptyList()
    // Latest wallet list. Its collector does not call updateState, so a wallet change alone never
    // republishes the state.
    internal var wallets: List<Wallet> = emptyList()
    // Full live account list. Click, transfer, leverage and campaign handlers resolve account ids
    // against it.
    internal var allAccounts: List<TradingAccount> = emptyList()

    // The three collectors run in viewModelScope until it is cancelled. Each one writes its own
    // fields, so none of them depends on the order in which the others emit.
    init {
        viewModelScope.launch {
            // The item lists are not rebuilt when the user changes. Expansion flags that
            // toAccountItems derived from the profile keep the profile that was current when those
            // lists were built.
            observeUserUseCase.create().collect {
                clientProfile = it
                updateState()
            }
        }
        viewModelScope.launch {
            observeWalletsUseCase().collect { wallets = it }
        }
        viewModelScope.launch {
            // Every emission rebuilds both live lists from scratch. Expansion then comes only from
            // selectedAccountId and the legal-entity rule, not from earlier toggles.
            observeTradingAccountsUseCase().collect { accounts ->
                allAccounts = accounts
                activeAccountItems = accounts.filterActive().toAccountItems()
                inactiveAccountItems = accounts.filter { it.status.id != "1" }.toAccountItems()
                updateState()
            }
        }
        // Publishes a first state from the empty defaults and the current preference values,
        // without waiting for any stream.
        updateState()
    }

    // On error the previous demo lists stay as they are and only the retry event is sent.
    internal suspend fun loadTradingAccounts() {
        when (val result = getDemoTradingAccountsUseCase("")) {
            is UseCase.Result.Success -> {
                val accounts = result.output
                fetchedAccounts = accounts
                demoAccountItems = accounts.filterActive()
                    .toAccountItems()
                    .map {
                        // Overrides the false defaults that toAccountItems sets, so demo rows show
                        // leverage info and are marked as demo.
                        it.copy(
                            isLeverageInfoVisible = true,
                            isDemoTradingAccount = true
                        )
                    }
                inactiveDemoAccountItems = accounts.filter { it.status.id != "1" }
                    .toAccountItems().map {
                        it.copy(
                            isLeverageInfoVisible = true,
                            isDemoTradingAccount = true
                        )
                    }

                updateState()
            }

            is UseCase.Result.Error<*> -> {
                sendAction(NavigationEvent.ShowErrorAndRetry(result.exception))
            }
        }
    }

    // Suspends until the user stream emits once if no profile has arrived yet.
    internal suspend fun loadSupportContacts() {
        if (clientProfile == null) {
            clientProfile = observeUserUseCase.create().first()
        }
        // Only the success or error outcome of this call is checked. The items themselves come
        // from buildItems, using the profile's legal entity id and country id.
        when (val legalResult = getRalnoNorUseCase.getDocumentsRemotely()) {
            is UseCase.Result.Success -> {
                clientProfile?.let {
                    val ralnoNor =
                        filterRalnoNorUseCase.buildItems(
                            it.legalEntity.id,
                            it.address.countryId,
                            groupCheckboxes = true
                        ).items
                    // Takes the first item with a non-blank url and a non-null
                    // dynamicLeverageInfoUrl. Example: items [url blank, info set], [url "a", info
                    // null], [url "b", info set] yield "b".
                    val contact = ralnoNor
                        .filterNot { it.url.isNullOrBlank() }
                        .firstOrNull { it.dynamicLeverageInfoUrl != null }
                    selectedContactValue = contact?.url
                }
            }

            is UseCase.Result.Error -> {
                sendAction(NavigationEvent.ShowErrorAndRetry(legalResult.exception))
            }
        }
    }

    // Failure leaves hasDemoAccess unchanged, so every demo section keeps its previous flags.
    internal suspend fun loadDemoAccessConfig() {
        when (val result = getTradingAccountsConfigurationUseCase(Unit)) {
            is UseCase.Result.Success -> {
                hasDemoAccess = result.output.demoAccountAllowed
                updateState()
            }

            is UseCase.Result.Error<*> -> {
                sendAction(NavigationEvent.ShowErrorAndRetry(result.exception))
            }
        }
    }

    internal suspend fun loadAccountsInfo() {
        when (val result = getTradingAccountsInfoUseCase.filterPlatformsByProductId()) {
            is UseCase.Result.Success -> {
                accountItems = result.output
                updateState()
            }

            is UseCase.Result.Error -> {
                sendAction(NavigationEvent.ShowErrorAndRetry(result.exception))
            }
        }
    }

    // Only failure has a visible effect here. Success changes no field in this method.
    internal suspend fun refreshTradingAccounts() {
        val refreshResult = refreshTradingAccountsUseCase.invoke()
        if (refreshResult is RefreshTradingAccountsUseCase.Result.Error) {
            sendAction(NavigationEvent.ShowErrorAndRetry(refreshResult.exception))
        }
    }

    internal suspend fun refreshWallets() {
        val refreshResult = refreshWalletsUseCase.invoke(Unit)
        if (refreshResult is UseCase.Result.Error) {
            sendAction(NavigationEvent.ShowErrorAndRetry(refreshResult.exception))
        }
    }

    private fun hasFlaggedTransferAccounts(): Boolean {
        return accountItems.any { it.allowToOpenAccount }
    }

    private fun hasFlaggedDemoAccounts(): Boolean {
        return accountItems.any { it.allowToOpenDemoAccount }
    }

    // An item is expanded when it is the selected account, or for an active account ("1") whose
    // client is under the UK legal entity with leverage exactly "1:20".
    internal fun List<TradingAccount>.toAccountItems(): List<AccountData> {
        return map { account ->
            AccountData(
                account = account,
                isExpanded = account.id == selectedAccountId || (clientProfile?.legalEntity == LegalEntity.UK
                        && clientProfile?.maxLeverage == "1:20"
                        ) && account.status.id == "1",
                isLeverageInfoVisible = false,
                isDemoTradingAccount = false
            )
        }
    }

    // Only the lists that contain the id are remapped. An item expanded in another list stays
    // expanded. Example: A expanded, B collapsed, select B gives A collapsed and B expanded;
    // selecting B again collapses B.
    internal fun onAccountSelected(accountId: String) {
        if (activeAccountItems.any { it.account.id == accountId }) {
            activeAccountItems = markAccountSelected(accountId, activeAccountItems)
        }
        if (inactiveAccountItems.any { it.account.id == accountId }) {
            inactiveAccountItems = markAccountSelected(accountId, inactiveAccountItems)
        }
        if (demoAccountItems.any { it.account.id == accountId }) {
            demoAccountItems = markAccountSelected(accountId, demoAccountItems)
        }
        if (inactiveDemoAccountItems.any { it.account.id == accountId }) {
            inactiveDemoAccountItems = markAccountSelected(accountId, inactiveDemoAccountItems)
        }
        // Selecting the same account again clears the selection
        selectedAccountId = if (selectedAccountId == accountId) null else accountId
        updateState()
    }

    // An unknown id does nothing: no dialog, no progress and no event.
    internal fun onAccountClicked(id: String) {
        val account = allAccounts.findById(id)
        if (account != null) { // Leverage restricted accounts get a restriction dialog instead of the leverage type selection
            if (account.hasRestriction(Restriction.LEVERAGE_UP
                )
                || account.hasRestriction(Restriction.LEVERAGE_DOWN
                )
            ) {
                sendAction(NavigationEvent.LeverageRestrictionDialog(id))
            } else {
                // Progress is switched on here; the leverage continuation switches it off and
                // opens the leverage picker (or shows the error).
                setState { copy(isInProgress = true) }
                viewModelScope.launch {
                    activeAccount = account
                    GetLeverageTypesContinuation(account, this@AccountViewModel).getLeverageTypes()
                }
            }
        }
    }

    // Steps run one after another, each suspending until it finishes. A step that fails sends its
    // event and returns normally, so the later steps still run. The finally block clears progress
    // even if a step throws or the coroutine is cancelled.
    internal fun reloadAccounts() {
        setState { copy(isInProgress = true) }
        viewModelScope.launch {
            try {
                refreshTradingAccounts()
                refreshWallets()
                loadTradingAccounts()
                loadAccountsInfo()
                loadDemoAccessConfig()
                loadSupportContacts()
            } finally {
                setState { copy(isInProgress = false) }
            }
        }
    }

    // When the id is not found, platform id -1 is passed on, and the answer is whatever
    // TradingPlatform.hasLeverageOption returns for it.
    internal fun hasLeverageOption(accountId: String): Boolean {
        val account = allAccounts.find { it.id == accountId }
        val platformId = account?.platformId ?: -1
        return TradingPlatform.hasLeverageOption(platformId)
    }

    // The China flag is true only when the profile's country id is exactly "CHN". A null profile
    // gives false.
    internal fun onPlatformSelected(platformId: Int) {
        val isChinaArea = clientProfile?.address?.countryId == "CHN"
        val platform = TradingPlatform.fromId(platformId)
        sendAction(NavigationEvent.OpenTraderApp(
            platform,
            isChinaArea
        ))
    }

    // A TRANSFER_FROM restriction is checked before any transfer is sent. An unknown id produces a
    // ShowError with a plain Exception that carries no message.
    internal fun onTransferClicked(id: String) {
        val activeAccount = allAccounts.findById(id)
        if (activeAccount != null) {
            if (activeAccount.hasRestriction(Restriction.TRANSFER_FROM
                )) {
                sendAction(NavigationEvent.AccountRestrictionDialog)
                return
            }

            sendAction(NavigationEvent.Transfer(activeAccount))
        } else {
            val error = Exception()
            sendAction(NavigationEvent.ShowError(error))
        }
    }

    // Visibility is derived on every call from the cached lists and preference reads. For example,
    // the demo section shows only when its preference is on and the client either has demo access
    // or already has demo items. With access false and no demo items it stays hidden even when the
    // preference is on.
    // Drops the account from every cached list and republishes the state.
    internal fun removeAccountFromLists(accountId: String) {
        // fetchedAccounts and accountItems are left untouched. A later stream emission or load
        // that still contains the account will bring it back.
        allAccounts = allAccounts.filter { it.id != accountId }
        activeAccountItems = activeAccountItems.filter { it.account.id != accountId }
        inactiveAccountItems = inactiveAccountItems.filter { it.account.id != accountId }
        demoAccountItems = demoAccountItems.filter { it.account.id != accountId }
        inactiveDemoAccountItems = inactiveDemoAccountItems.filter { it.account.id != accountId }
        updateState()
    }

    /** Accounts can be added only while the trading accounts section is enabled. */
    internal val isEnabled: Boolean get() = stateFlow.value.tradingAccountSectionState.isEnabled

    /** Some platform still allows another live account. */
    internal fun canCreateAccount() = accountItems.any { it.allowToOpenAccount }

    // Every call recomputes all section states and reads each visibility preference afresh.
    // Callers therefore only need to update fields before calling it.
    internal fun updateState() = setState {
        // The state's own lists of the same names would shadow the cached ones inside this block.
        val demoAccountItems = this@AccountViewModel.demoAccountItems
        val inactiveDemoAccountItems = this@AccountViewModel.inactiveDemoAccountItems
        val futuresSectionState = SectionState(
            // Futures are broker product 2, as in FuturesInfoViewModel.
            isSectionVisible = clientProfile?.clientProductStates?.any { it.brokerProductId == 2 } == true
        )
        // Example: the preference is on and info for two platforms is loaded, neither allowing a
        // new live account. The section is visible with info shown but disabled.
        val tradingAccountSectionState = SectionState(
            isSectionVisible = isTradingAccountsVisibleUseCase.isTradingAccountsVisible(),
            isEnabled = hasFlaggedTransferAccounts(),
            isInfoVisible = accountItems.isNotEmpty()
        )
        // The section appears only when some live account is inactive. Whether its list is
        // expanded comes separately from the stored preference.
        val inactiveAccountSectionState = InactiveAccountSectionState(
            isSectionVisible = inactiveAccountItems.isNotEmpty(),
            isListVisible = isInactiveAccountsVisibleUseCase.isInactiveAccountsVisible()
        )
        // Unlike the live inactive section, this one also needs demo access. Inactive demo items
        // alone do not show it.
        val inactiveDemoAccountSectionState = InactiveAccountSectionState(
            isSectionVisible = inactiveDemoAccountItems.isNotEmpty()
                    && hasDemoAccess,
            isListVisible = isInactiveDemoTradingAccountsVisibleUseCase.isInactiveDemoTradingAccountsVisible()
        )
        // Example for the demo section: preference on, access false, one demo item. It is visible
        // and mandatory, and its info shows if platform info is loaded, but it is disabled because
        // isEnabled needs access.
        copy(
            items = activeAccountItems,
            inactiveItems = inactiveAccountItems,
            demoAccountItems = demoAccountItems,
            inactiveDemoAccountItems = inactiveDemoAccountItems,
            futuresSectionState = futuresSectionState,
            tradingAccountSectionState = tradingAccountSectionState,
            demoAccountSectionState = SectionState(
                isSectionVisible = isDemoTradingAccountsVisibleUseCase.isDemoTradingAccountsVisible()
                        && (hasDemoAccess || demoAccountItems.isNotEmpty()),
                isMandatorySectionVisible = demoAccountItems.isNotEmpty() || hasDemoAccess,
                isEnabled = hasDemoAccess && hasFlaggedDemoAccounts(),
                isInfoVisible = accountItems.isNotEmpty()
                        && (demoAccountItems.isNotEmpty() || hasDemoAccess
                        ),
            ),
            inactiveAccountSectionState = inactiveAccountSectionState,
            inactiveDemoAccountSectionState = inactiveDemoAccountSectionState
        )
    }

    // Toggles one item and collapses every other item. The matching item becomes expanded only if
    // it was collapsed.
    private fun markAccountSelected(
        accountId: String,
        items: List<AccountData>
    ): List<AccountData> = items.map {
        it.copy(
            isExpanded = it.account.id == accountId && !it.isExpanded
        )
    }

    // Only a client contest with at least one transfer-from-profit transfer rule on the account
    // passes a rule value. The value comes from the last matching rule. An unknown account, other
    // campaign types or no matching rule all send 0.0.
    internal fun showCampaignReward(
        campaignName: String,
        campaignType: CampaignType,
        accountId: String
    ) {
        val tradingAccount = allAccounts.findById(accountId)
        val tradingAccountType: List<BusinessRule>? = tradingAccount?.businessRules?.filter {
            it.ruleType == BusinessRuleType.TRANSFER_RULE && it.rule == BusinessRuleKind.TRANSFER_FROM_PROFIT
        }

        if (campaignType ==
            CampaignType.CLIENT_CONTEST
            && tradingAccountType?.isNotEmpty() == true
        ) {
            sendAction(
                NavigationEvent.CampaignInfoDialog(
                    campaignName,
                    tradingAccountType.last().businessRuleValue
                )
            )
        } else {
            sendAction(NavigationEvent.CampaignInfoDialog(campaignName, 0.0))
        }
    }

    internal fun navigateToCampaign(
        tradingAccountName: String,
        campaignType: CampaignType,
        campaignId: String
    ) {
        // Campaign types other than rebate and client contest send no event.
        when (campaignType) {
            CampaignType.REBATE -> {
                sendAction(
                    NavigationEvent.RebateCampaignResults(
                        tradingAccountName,
                        campaignType,
                        campaignId
                    )
                )
            }

            CampaignType.CLIENT_CONTEST -> {
                sendAction(
                    NavigationEvent.ContestCampaignResults(
                        tradingAccountName,
                        campaignType,
                        campaignId
                    )
                )
            }

            else -> {}
        }
    }

}

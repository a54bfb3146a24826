/*
 * Holds the history filter screen's choices and turns them into the screen state. onViewCreated
 * must run first: it sets the applied filters, builds the fixed date, amount, type and state chip
 * lists, marks which are selected and starts following wallets and trading accounts. Input
 * handlers and the update functions change appliedFilters in place or rebuild one chip list from
 * it. updateFilterState then counts the active filters and publishes every list and validity flag
 * in one new state.
 */
package com.bravenor.ui.history.filter

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.bravenor.R
import com.bravenor.domain.model.wallet.TransactionState
import history.filter.support.observeAccounts
import history.filter.support.observeWallets
import history.filter.support.refreshAccounts
import kotlinx.coroutines.launch
import payment.TransactionGroup
import history.filter.support.WalletTab
import history.filter.support.FilterItem
import history.filter.support.HistoryFilterState
import java.math.BigDecimal
import java.time.ZonedDateTime
import tradingaccount.usecase.RefreshTradingAccountsUseCase
import tradingaccount.usecase.TradingAccountsProvider
import trading.product.TradingAccount
import trading.product.TradingPlatform
import wallet.ObserveWalletsUseCase

class HistoryFilterViewModel(
    internal val observeWalletsUseCase: ObserveWalletsUseCase,
    internal val observeTradingAccountsUseCase: TradingAccountsProvider,
    internal val refreshTradingAccountsUseCase: RefreshTradingAccountsUseCase,
) : BaseViewModel<HistoryFilterState, HistoryFilterAction>(initialState = HistoryFilterState(0)) {

    /**
     * Changed in place by the amount handlers, and read by every chip rebuild and by the filter
     * count.
     */
    var appliedFilters = AppliedFilters()
    /**
     * Snapshot of the filters as they stood when onViewCreated ran.
     */
    var initialFilters = AppliedFilters()

    var walletFilters: List<FilterItem> = emptyList()
    var accountFilters: List<FilterItem> = emptyList()
    var typeFilters: List<FilterItem> = emptyList()
    var transactionStateFilters: List<FilterItem> = emptyList()
    var dateFilters: List<FilterItem> = emptyList()
    var amountFilters: List<FilterItem> = emptyList()
    var platformFilters: List<FilterItem> = emptyList()

    /**
     * Validity flags passed to the inputs through the state.
     */
    var startDateValid = true
    var endDateValid = true
    var minAmountValid = true
    var maxAmountValid = true

    var searchText: String? = null

    var selectedTab = WalletTab.TRADING

    var tradingAccounts: List<TradingAccount> = emptyList()

    /**
     * Takes the filters the history screen passed in, or starts empty for its wallet and client,
     * builds the fixed date, amount, type and state chips and follows the wallets and accounts.
     */
    fun onViewCreated(walletId: String, clientId: String, filters: AppliedFilters?, selectedPlatformType: Int) {
        // An empty walletId is stored as null, which the account list and the count treat as no
        // wallet chosen.
        appliedFilters = filters?.copy() ?: AppliedFilters(walletId = walletId.ifEmpty { null }, clientId = clientId, walletType = selectedPlatformType)
        initialFilters = appliedFilters.copy()
        // There is one chip per preset, in entry order, and all stay unselected until
        // updateDateFilters runs. The when has no else branch, so a new preset needs a label here.
        dateFilters = DateRangePreset.entries.map {
            val name = when (it) {
                DateRangePreset.TODAY -> R.string.history_filter_today
                DateRangePreset.YESTERDAY -> R.string.history_filter_yesterday
                DateRangePreset.LAST_7_DAYS -> R.string.history_filter_last_7_days
                DateRangePreset.THIS_MONTH -> R.string.ib_period_this_month
                DateRangePreset.CUSTOM -> R.string.ib_period_custom
            }
            FilterItem(id = it.id, nameResource = name, isSelected = false)
        }
        // Every amount chip gets the same custom-option label.
        amountFilters = AmountFilterType.entries.map { FilterItem(id = it.id, nameResource = R.string.inputs_option_custom, isSelected = false) }
        // first throws NoSuchElementException when no type in a group has an id whose text equals
        // the group's typeId.
        typeFilters = TransactionGroup.groups.map { group ->
            FilterItem(id = group.typeId, nameResource = group.transactionTypes.first { it.id.toString() == group.typeId }.stringResourceName, isSelected = false)
        }
        transactionStateFilters = TransactionState.entries.map { FilterItem(id = it.id.toString(), nameResource = it.stringResourceName, isSelected = false) }
        // Selection is marked only after all lists exist, and updateFilterState comes last so that
        // the first state already carries them.
        updateDateFilters()
        updateAmountFilters()
        updateTypeFilters()
        updateStateFilters()
        updateFilterState()
        // These three coroutines run in viewModelScope, which ends them when the view model is
        // cleared.
        viewModelScope.launch { observeWallets(this@HistoryFilterViewModel) }
        viewModelScope.launch { observeAccounts(this@HistoryFilterViewModel) }
        viewModelScope.launch { refreshAccounts(this@HistoryFilterViewModel) }
    }

    /**
     * A null walletId keeps accounts from every wallet, and an empty platform list keeps every
     * platform; platform ids are compared as text. For example, walletId w1 with platform ids [1]
     * drops an account on w1 with platformId 2, and any account on another wallet.
     */
    fun updateAccountFilters() {
        accountFilters = tradingAccounts
            .filter { (appliedFilters.walletId == null || it.walletId == appliedFilters.walletId) }
            .filter { (appliedFilters.tradingPlatformIds.isEmpty() || appliedFilters.tradingPlatformIds.contains(it.platformId.toString())) }
            .map { tradingAccount ->
                FilterItem(
                    id = tradingAccount.id,
                    name = "${tradingAccount.name} ${tradingAccount.currency.currencyCode}",
                    isSelected = appliedFilters.accountIds.contains(tradingAccount.id),
                )
            }
    }

    fun updatePlatformFilters() {
        // Leaves platformFilters as it was when no account has a known platform, or when none has
        // platformId 1 or 2.
        if (tradingAccounts.none { TradingPlatform.isKnown(it.platformId) }) return
        if (tradingAccounts.any { it.platformId == 1 || it.platformId == 2 }) {
            platformFilters = listOf(
                TransactionPlatformFilter.MT,
                TransactionPlatformFilter.BRAVENOR_TRADER,
            ).map {
                // A chip is selected only when the applied platform ids equal that chip's whole id
                // list, not when they merely share one id.
                FilterItem(
                    id = it.id,
                    name = it.displayName,
                    isSelected = appliedFilters.tradingPlatformIds == TransactionPlatformFilter.getPlatformFilterIds(it.id),
                )
            }
        }
    }

    /**
     * For example, max is 20 and the user types 50: minAmountValid turns false, but 50 is still
     * stored. Typing 80 into max then makes maxAmountValid true and also clears the min error.
     */
    fun onMinAmountChanged(amount: String) {
        val minAmount = if (amount.isNotEmpty()) {
            // Text that is not a number parses to null; like empty text, it
            // means no limit.
            amount.toBigDecimalOrNull()
        } else {
            null
        }
        minAmountValid = shouldAllowAmount(minAmount, appliedFilters.maxAmount)
        // A valid pair clears the other field's error too, since the conflict it marked is gone.
        if (minAmountValid) {
            maxAmountValid = true
        }
        appliedFilters.minAmount = minAmount
        updateFilterState()
    }

    fun onMaxAmountChanged(amount: String) {
        val maxAmount = if (amount.isNotEmpty()) {
            amount.toBigDecimalOrNull()
        } else {
            null
        }
        maxAmountValid = shouldAllowAmount(appliedFilters.minAmount, maxAmount)
        if (maxAmountValid) {
            minAmountValid = true
        }
        appliedFilters.maxAmount = maxAmount
        updateFilterState()
    }

    /**
     * Returns false only when both limits are set and min is greater. Equal limits pass, and
     * BigDecimal comparison ignores scale, so 1.0 against 1.00 passes.
     */
    private fun shouldAllowAmount(minAmount: BigDecimal?, maxAmount: BigDecimal?): Boolean {
        return !((minAmount != null && maxAmount != null) && (minAmount > maxAmount))
    }

    /**
     * An amount chip is selected only when its id equals amountTypeId.
     */
    fun updateAmountFilters() {
        amountFilters = amountFilters.map { it.withSelected(appliedFilters.amountTypeId == it.id) }
    }

    /**
     * Dates use the same single choice, matched against dateTypeId.
     */
    fun updateDateFilters() {
        dateFilters = dateFilters.map { it.withSelected(appliedFilters.dateTypeId == it.id) }
    }

    /**
     * Multiple choice: each state chip whose id is in stateIds is selected.
     */
    fun updateStateFilters() {
        transactionStateFilters = transactionStateFilters.map { it.withSelected(it.id in appliedFilters.stateIds) }
    }

    /**
     * Types use the same membership test against typeIds.
     */
    fun updateTypeFilters() {
        typeFilters = typeFilters.map { it.withSelected(it.id in appliedFilters.typeIds) }
    }

    fun updateFilterState() {
        // The chip lists are the view model's: inside setState a bare name would read the old state's.
        // Each selected account, state and type counts once; date, amount, platform and wallet add
        // one each when set. E.g. 2 accounts, 1 type and a wallet give 4.
        appliedFilters.nrOfFilterItems = appliedFilters.let {
            it.accountIds.size + it.stateIds.size + it.typeIds.size
        }
        if (appliedFilters.dateTypeId != null) ++appliedFilters.nrOfFilterItems
        if (appliedFilters.amountTypeId != null) ++appliedFilters.nrOfFilterItems
        if (appliedFilters.tradingPlatformIds.isNotEmpty()) ++appliedFilters.nrOfFilterItems
        if (appliedFilters.walletId != null) ++appliedFilters.nrOfFilterItems

        setState {
            // Custom date and amount inputs are visible only while their custom choice is
            // selected. The apply button is enabled only when all four validity flags hold.
            HistoryFilterState(
                nrOfItems = appliedFilters.nrOfFilterItems,
                startDate = appliedFilters.startDate,
                endDate = if (appliedFilters.dateTypeId == DateFilterType.CUSTOM.id) {
                    // For a custom range the state shows the stored end one day earlier, so a
                    // stored end on the 11th is shown as the 10th. A null end stays null, and
                    // other presets pass the end through unchanged.
                    appliedFilters.endDate?.minusDays(1)
                } else {
                    appliedFilters.endDate
                },
                isStartDateValid = startDateValid,
                isEndDateValid = endDateValid,
                isMinAmountValid = minAmountValid,
                isMaxAmountValid = maxAmountValid,
                isCustomDateLayoutVisible = appliedFilters.dateTypeId == DateFilterType.CUSTOM.id,
                isCustomAmountLayoutVisible = appliedFilters.amountTypeId == AmountFilterType.CUSTOM.id,
                isApplyFiltersButtonEnabled = startDateValid && endDateValid && minAmountValid && maxAmountValid,
                walletFilters = this@HistoryFilterViewModel.walletFilters,
                accountFilters = this@HistoryFilterViewModel.accountFilters,
                typeFilters = this@HistoryFilterViewModel.typeFilters,
                transactionStateFilters = this@HistoryFilterViewModel.transactionStateFilters,
                dateFilters = this@HistoryFilterViewModel.dateFilters,
                amountFilters = this@HistoryFilterViewModel.amountFilters,
                platformFilters = this@HistoryFilterViewModel.platformFilters,
            )
        }
    }

    /**
     * Single choice: a chip is selected only when its id equals walletId.
     */
    fun updateWalletFilters() {
        walletFilters = walletFilters.map { it.withSelected(it.id == appliedFilters.walletId) }
    }

    companion object {
        /**
         * Returns true if either date is missing, or the start date is before or equal to the end date.
         * Returns false if the start date is after the end date.
         * @param startDate start date of interest period.
         * @param endDate end date of interest period.
         */
        fun isDateRangeValid(startDate: ZonedDateTime?, endDate: ZonedDateTime?): Boolean {
            // isBefore and isEqual compare instants, so 10:00 at +01:00 and 09:00 UTC count as
            // equal and the range is valid.
            return startDate == null || endDate == null || startDate.isBefore(endDate) || startDate.isEqual(endDate)
        }
    }
}

package app.jalnonor.filter

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.ib.GetCybeRoUseCase
import app.model.Country
import app.signin.GetCountriesUseCase
import app.signin.UserSessionFactory
import app.ui.forms.FilterItem
import app.ui.binding2.ChipFilterFormBinding
import app.ui3.BaseViewModel
import androidx.core.view.isVisible
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Holds the IB client list used to build account filter items, plus applied and draft filter
 * selections; reloads clients each time the user session emits.
 */
class JalnoNorFilterViewModel(
    private val getCybeRoUseCase: GetCybeRoUseCase,
    private val observeUserUseCase: UserSessionFactory,
    val getCountriesUseCase: GetCountriesUseCase
) : BaseViewModel<JalnoNorFilterState, JalnoNorFilterEvent>(JalnoNorFilterState()) {

    private var user: User? = null

    private var clientsJob: Job? = null

    var appliedFilters = AppliedFilters()
    private var draftFilters = AppliedFilters()

    internal var accountFilterItems: List<FilterItem> = emptyList()
    var countryFilterItems: List<FilterItem> = emptyList()
    internal var dateTypeFilterItems: List<FilterItem> = emptyList()

    var extraFilterItems: List<Country> = emptyList()

    var isFirstLoad: Boolean = true
    var isRefreshing: Boolean = true

    var cybeRo: List<IbClient> = emptyList()

    init {
        viewModelScope.launch {
            observeUserUseCase.create().collect {
                user = it

                // A new coroutine per emitted user, so a slow client fetch does not hold back
                // collection of later session values; an earlier fetch still running is cancelled.
                clientsJob?.cancel()
                clientsJob = viewModelScope.launch {
                    setState { copy(isInProgress = true) }
                    // With no restricted account id nothing is fetched, and items are built from
                    // the previous cybeRo (empty on first load).
                    user?.introducingBroker?.id?.let { accountId ->
                        // The use case turns a cancellation into an Error; a cancelled fetch stops here.
                        when (val result = getCybeRoUseCase(accountId).also { ensureActive() }) {
                            is GetCybeRoUseCase.Result.Success -> {
                                cybeRo = result.cybeRo
                                setState { copy(isInProgress = false) }
                            }

                            is GetCybeRoUseCase.Result.Error -> {
                                // On error cybeRo keeps its old value, so the account items
                                // below are rebuilt from the last successful load.
                                setState { copy(isInProgress = false) }
                                sendAction(
                                    JalnoNorFilterEvent.ShowError(
                                        result.e
                                    )
                                )
                            }
                        }
                    }

                    // Filter, to get only filter items from which we have commission
                    val distinctClients = mutableSetOf<String>()
                    // The first filter keeps only the first client per login because Set.add
                    // returns false for duplicates; it must run before the commission filter, or a
                    // later duplicate could survive.
                    cybeRo
                        .filter { distinctClients.add(it.login) }
                        .filter {
                            // Drops clients with a blank login or zero or negative commission,
                            // e.g. commission 0.00 gives no account item.
                            it.login.isNotEmpty() &&
                                    it.commission > BigDecimal.ZERO
                        }
                        .let { filteredClients ->
                            accountFilterItems = filteredClients.map {
                                // Selection is restored from appliedFilters, not draftFilters, so
                                // unsaved draft choices are not shown after a reload.
                                FilterItem(
                                    id = it.login,
                                    name = it.login,
                                    isSelected = appliedFilters.accountIds.contains(it.login)
                                )
                            }
                        }
                    setState { nrOfSelectedFilters() }

                    viewModelScope.launch {
                        CountriesListCollector(this@JalnoNorFilterViewModel)(this)
                    }
                }
            }
        }
    }

    fun syncAccountSelection() {
        accountFilterItems = accountFilterItems.map {
            it.copyWithSelected(
                appliedFilters.accountIds.contains(it.id)
            )
        }
    }

    fun syncCountrySelection() {
        countryFilterItems = countryFilterItems.map {
            it.copyWithSelected(appliedFilters.countryIds.contains(it.id))
        }
    }

    fun syncDateTypeSelection() {
        dateTypeFilterItems = dateTypeFilterItems.map {
            it.copyWithSelected(appliedFilters.dateTypeId == it.id)
        }
    }

    /** The state with the current filter count and filter items. */
    internal fun JalnoNorFilterState.nrOfSelectedFilters() = copy(
        nrOfFilterItems = appliedFilters.nrOfFilterItems,
        accounts = accountFilterItems,
        countries = countryFilterItems,
        dates = dateTypeFilterItems,
    )

    /** Adds or removes the account of a checked or unchecked chip and recounts the filters. */
    fun onAccountClicked(accountId: String, isChecked: Boolean) {
        appliedFilters.accountIds =
            if (isChecked) appliedFilters.accountIds + accountId else appliedFilters.accountIds - accountId
        syncAccountSelection()
        updateFilterCount()
    }

    /** Adds or removes the country of a checked or unchecked chip and recounts the filters. */
    fun onCountryClicked(countryId: String, isChecked: Boolean) {
        appliedFilters.countryIds =
            if (isChecked) appliedFilters.countryIds + countryId else appliedFilters.countryIds - countryId
        syncCountrySelection()
        updateFilterCount()
    }

    /**
     * Counts each selected account and country, plus one for a date type; e.g. 2 accounts, 1
     * country and a date type give 4. Dates themselves are not counted.
     */
    fun updateFilterCount() {
        appliedFilters.nrOfFilterItems =
            appliedFilters.accountIds.size +
                    appliedFilters.countryIds.size
        if (appliedFilters.dateTypeId != null) appliedFilters.nrOfFilterItems += 1
        setState { nrOfSelectedFilters() }
    }

    /**
     * Starts from the filters the caller passed; going back returns them unchanged.
     */
    fun initialize(filters: AppliedFilters?) {
        filters?.let { appliedFilters = it.copy() }
        draftFilters = appliedFilters.copy()
        clearSelectionsSync()
    }

    fun onBackClicked() = sendAction(JalnoNorFilterEvent.NavigateBack(draftFilters))

    fun applyFilters() = sendAction(JalnoNorFilterEvent.NavigateBack(appliedFilters))

    fun clearAllFilters() {
        appliedFilters = AppliedFilters()
        clearSelectionsSync()
    }

    private fun clearSelectionsSync() {
        syncAccountSelection()
        syncCountrySelection()
        syncDateTypeSelection()
        updateFilterCount()
    }

    // The chips of the date type group carry the date type ids as their view ids.
    fun onDateTypeFilterApplied(checkedIds: List<Int>) {
        appliedFilters.dateTypeId = checkedIds.firstOrNull()?.toString()
        syncDateTypeSelection()
        updateFilterCount()
    }

    fun selectDateRange() = sendAction(JalnoNorFilterEvent.NavigateToStartDateCalendar(appliedFilters.startDate))

    fun onSelectClientModalClicked() = setState { copy(isClientListVisible = !isClientListVisible) }

    fun updateUi(binding: ChipFilterFormBinding, state: JalnoNorFilterState) {
        binding.progressLayout.isVisible = state.isInProgress
        binding.customDateLayout.isVisible = state.isCustomDateLayoutVisible
        binding.firstChipGroup.isVisible = state.isClientListVisible
        binding.btnApplyFilters.isEnabled = state.isApplyFiltersButtonEnabled
    }

    /**
     * Loads the clients again after a failed load and rebuilds the account items from them.
     */
    fun reloadClients() {
        val accountId = user?.introducingBroker?.id ?: return
        viewModelScope.launch {
            setState { copy(isInProgress = true) }
            when (val result = getCybeRoUseCase(accountId)) {
                is GetCybeRoUseCase.Result.Success -> {
                    cybeRo = result.cybeRo
                    val logins = mutableSetOf<String>()
                    accountFilterItems = cybeRo
                        .filter { logins.add(it.login) && it.login.isNotEmpty() && it.commission > BigDecimal.ZERO }
                        .map { FilterItem(id = it.login, name = it.login, isSelected = appliedFilters.accountIds.contains(it.login)) }
                }
                is GetCybeRoUseCase.Result.Error -> sendAction(JalnoNorFilterEvent.ShowError(result.e))
            }
            setState { copy(isInProgress = false).nrOfSelectedFilters() }
        }
    }
}

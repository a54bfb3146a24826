/*
 * Lets the user pick filters for a list of IbClient: chips for account type, country and currency,
 * single-choice volume and commission options, and typed min/max ranges. setInitialFilters must
 * run first, because filters and initialFilters are lateinit and every handler reads filters. Each
 * handler changes filters, recounts the active filters, then publishes. Chip lists go out through
 * the LiveData pairs, and everything else goes through BaseViewModel state. Submit sends the
 * current filters in NavigateBack, and back sends Dismiss.
 */
package com.bravenor.ui.selranex.reports.clients.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.forms.FilterItem
import app.ui.forms.CybeRoFilterState
import app.ui3.BaseViewModel
import com.bravenor.domain.model.ib.IbClient
import java.math.BigDecimal

class CybeRoFilterViewModel : BaseViewModel<CybeRoFilterState, FilterAction>(
    CybeRoFilterState(0)
) {
    /**
     * Each MutableLiveData has a read-only LiveData twin for observers. The update methods post
     * the same list instance again after changing its items in place.
     */
    val accountTypes: MutableLiveData<List<FilterItem>> = MutableLiveData()
    val accountTypesView: LiveData<List<FilterItem>> = accountTypes

    val volumes: MutableLiveData<List<FilterItem>> = MutableLiveData()
    val volumesView: LiveData<List<FilterItem>> = volumes

    val commissions: MutableLiveData<List<FilterItem>> = MutableLiveData()
    val commissionsView: LiveData<List<FilterItem>> = commissions

    val currencies: MutableLiveData<List<FilterItem>> = MutableLiveData()
    val currenciesView: LiveData<List<FilterItem>> = currencies

    val countries: MutableLiveData<List<FilterItem>> = MutableLiveData()
    val countriesView: LiveData<List<FilterItem>> = countries

    /**
     * These lists are built only in setInitialFilters. Later updates only flip isSelected on their
     * items.
     */
    private var accountTypeItems = listOf<FilterItem>()
    private var volumeItems = listOf<FilterItem>()
    private var commissionItems = listOf<FilterItem>()
    private var currencyItems = listOf<FilterItem>()
    private var countryItems = listOf<FilterItem>()

    /**
     * Each flag is false only while its bound conflicts with the other bound of its pair. All four
     * must be true for the apply button to be enabled.
     */
    internal var minVolumeValid: Boolean = true
    internal var maxVolumeValid: Boolean = true
    internal var minCommissionValid: Boolean = true
    internal var maxCommissionValid: Boolean = true

    var clients = listOf<IbClient>()
    /**
     * filters starts as a copy() of initialFilters and is the set every handler edits.
     * onResetAllClicked replaces it with an empty AppliedFilters, not with initialFilters.
     */
    lateinit var initialFilters: AppliedFilters
    lateinit var filters: AppliedFilters

    /**
     * Counts one per selected account type, country and currency, plus one each for a chosen
     * volume or commission option. For example, 2 account types, 1 currency and a volume option
     * give 4. Typed bounds without an option add nothing.
     */
    fun updateFilterCount() {
        filters.nrOfFilterItems = filters.accountTypeIds.size + filters.countryIds.size +
                filters.currencyIds.size

        if (filters.volumeId != null)
            filters.nrOfFilterItems++
        if (filters.commissionId != null)
            filters.nrOfFilterItems++

        setState { copy(nrOfItems = filters.nrOfFilterItems) }
    }

    fun updateAccountTypes() {
        accountTypeItems.forEach { it.isSelected = filters.accountTypeIds.contains(it.id) }
        accountTypes.value = accountTypeItems
    }

    fun updateVolumes() {
        // Volume is single-choice: only items whose id equals volumeId are selected, and a null
        // volumeId selects none.
        volumeItems.forEach { it.isSelected = filters.volumeId == it.id }
        volumes.value = volumeItems
    }

    fun updateCommissions() {
        commissionItems.forEach { it.isSelected = filters.commissionId == it.id }
        commissions.value = commissionItems
    }

    fun updateCurrencies() {
        currencyItems.forEach {
            it.isSelected = filters.currencyIds.contains(it.id)
        }
        currencies.value = currencyItems
    }

    fun updateCountries() {
        countryItems.forEach {
            it.isSelected = filters.countryIds.contains(it.id)
        }
        countries.value = countryItems
    }

    /**
     * Empty text clears the bound, and so does text that is not yet a number.
     */
    fun onMinVolumeChanged(text: String) {
        val value = if (text.isNotEmpty()) text.toBigDecimalOrNull() else null
        // The new value is checked against the other bound. If it is valid, the other flag is
        // cleared too, because the pair now agrees. For example, min 10 with max 5 marks min
        // invalid, and then changing min to 3 makes both valid.
        minVolumeValid = isValidRange(value, filters.maxVolume)
        if (minVolumeValid) maxVolumeValid = true
        filters.minVolume = value
        updateFilterCount()
        // Only the button state is refreshed here. The error fields wait for focus loss, which
        // calls publishState.
        publishApplyButtonEnabled()
    }

    fun onMaxVolumeChanged(text: String) {
        val value = if (text.isNotEmpty()) text.toBigDecimalOrNull() else null
        // Same rule as the min field, seen from the max side. Max 5 under min 10 marks max
        // invalid.
        maxVolumeValid = isValidRange(filters.minVolume, value)
        if (maxVolumeValid) minVolumeValid = true
        filters.maxVolume = value
        updateFilterCount()
        publishApplyButtonEnabled()
    }

    fun onMinCommissionChanged(text: String) {
        val value = if (text.isNotEmpty()) text.toBigDecimalOrNull() else null
        minCommissionValid = isValidRange(value, filters.maxCommission)
        if (minCommissionValid) maxCommissionValid = true
        filters.minCommission = value
        updateFilterCount()
        publishApplyButtonEnabled()
    }

    fun onMaxCommissionChanged(text: String) {
        val value = if (text.isNotEmpty()) text.toBigDecimalOrNull() else null
        maxCommissionValid = isValidRange(filters.minCommission, value)
        if (maxCommissionValid) minCommissionValid = true
        filters.maxCommission = value
        updateFilterCount()
        publishApplyButtonEnabled()
    }

    // A missing bound never makes the range invalid.
    private fun isValidRange(minValue: BigDecimal?, maxValue: BigDecimal?) =
        minValue == null || maxValue == null || minValue <= maxValue

    /**
     * Updates only the apply button flag. The filters copy and the error fields in state stay as
     * they were.
     */
    private fun publishApplyButtonEnabled() = setState {
        copy(isApplyFiltersButtonEnabled = minVolumeValid && maxVolumeValid && minCommissionValid && maxCommissionValid)
    }

    /**
     * Takes the filters the screen was opened with (none gives an empty set) and builds the chip
     * lists from the given clients: one chip per distinct account type, country and currency.
     */
    fun setInitialFilters(appliedFilters: AppliedFilters?, items: Array<IbClient>) {
        // With no filters passed in, the screen starts from a new, empty AppliedFilters.
        initialFilters = appliedFilters ?: AppliedFilters()
        filters = initialFilters.copy()
        clients = items.toList()
        // The raw value serves as both id and name. distinct() keeps the first occurrence, so
        // chips follow client order.
        accountTypeItems = clients.map { it.accountType }.distinct().map { FilterItem(id = it, name = it, isSelected = false) }
        countryItems = clients.map { it.country }.distinct().map { FilterItem(id = it, name = it, isSelected = false) }
        // Clients with a null currency add no chip.
        currencyItems = clients.mapNotNull { it.currency?.currencyCode }.distinct().map { FilterItem(id = it, name = it, isSelected = false) }
        // Volume and commission chips come from the enum entries and their string resources, not
        // from the clients.
        volumeItems = PredefinedVolumeAmount.entries.map { FilterItem(id = it.id, nameResource = it.stringResourceName, isSelected = false) }
        commissionItems = PredefinedCommissionAmount.entries.map { FilterItem(id = it.id, nameResource = it.stringResourceName, isSelected = false) }
        updateAll()
    }

    fun onBackButtonClicked() = sendAction(FilterAction.Dismiss)

    fun onSubmitFiltersClicked() = sendAction(FilterAction.NavigateBack(filters))

    fun onResetAllClicked() {
        filters = AppliedFilters()
        minVolumeValid = true
        maxVolumeValid = true
        minCommissionValid = true
        maxCommissionValid = true
        updateAll()
    }

    /** A predefined option sets its own bounds; CUSTOM (null bounds) leaves them to the inputs. */
    fun onVolumeClicked(id: String?) {
        // A null or unknown id finds no amount and so clears both bounds, but volumeId still takes
        // the id. Both flags reset because the bounds are now predefined or empty.
        val amount = PredefinedVolumeAmount.entries.firstOrNull { it.id == id }
        filters.volumeId = id
        filters.minVolume = amount?.minAmount
        filters.maxVolume = amount?.maxAmount
        minVolumeValid = true
        maxVolumeValid = true
        updateFilterCount()
        publishState()
    }

    fun onCommissionClicked(id: String?) {
        // Same handling as onVolumeClicked, applied to the commission bounds.
        val amount = PredefinedCommissionAmount.entries.firstOrNull { it.id == id }
        filters.commissionId = id
        filters.minCommission = amount?.minAmount
        filters.maxCommission = amount?.maxAmount
        minCommissionValid = true
        maxCommissionValid = true
        updateFilterCount()
        publishState()
    }

    // Range errors are shown once the user leaves a field.
    fun onMinVolumeFocused(hasFocus: Boolean) { if (!hasFocus) publishState() }

    fun onMaxVolumeFocused(hasFocus: Boolean) { if (!hasFocus) publishState() }

    fun onMinCommissionFocused(hasFocus: Boolean) { if (!hasFocus) publishState() }

    fun onMaxCommissionFocused(hasFocus: Boolean) { if (!hasFocus) publishState() }

    fun onAccountTypeClicked(item: FilterItem, isChecked: Boolean) {
        // A checked chip adds its id, and an unchecked chip removes it.
        filters.accountTypeIds = toggled(filters.accountTypeIds, item.id, isChecked)
        updateFilterCount()
        publishState()
    }

    fun onCountryClicked(item: FilterItem, isChecked: Boolean) {
        filters.countryIds = toggled(filters.countryIds, item.id, isChecked)
        updateFilterCount()
        publishState()
    }

    fun onCurrencyClicked(item: FilterItem, isChecked: Boolean) {
        filters.currencyIds = toggled(filters.currencyIds, item.id, isChecked)
        updateFilterCount()
        publishState()
    }

    /**
     * Adding goes through distinct(), so an id is stored once. Removing with minus drops the first
     * occurrence of id.
     */
    private fun toggled(ids: List<String>, id: String, isChecked: Boolean) =
        if (isChecked) (ids + id).distinct() else ids - id

    /**
     * Item selections are refreshed before the count and the state, so all of them reflect the
     * same filters.
     */
    private fun updateAll() {
        updateAccountTypes()
        updateVolumes()
        updateCommissions()
        updateCurrencies()
        updateCountries()
        updateFilterCount()
        publishState()
    }

    // A copy of the view model's filters (not the state's own) goes into the state, so every change emits a new state.
    private fun publishState() = setState {
        // Each error field is null while its bound is valid and true otherwise. A custom layout is
        // visible only when the chosen id is the CUSTOM entry's id.
        copy(
            filters = this@CybeRoFilterViewModel.filters.copy(),
            isCustomVolumeLayoutVisible = this@CybeRoFilterViewModel.filters.volumeId == PredefinedVolumeAmount.CUSTOM.id,
            isCustomCommissionLayoutVisible = this@CybeRoFilterViewModel.filters.commissionId == PredefinedCommissionAmount.CUSTOM.id,
            minVolumeError = if (minVolumeValid) null else true,
            maxVolumeError = if (maxVolumeValid) null else true,
            minCommissionError = if (minCommissionValid) null else true,
            maxCommissionError = if (maxCommissionValid) null else true,
            isApplyFiltersButtonEnabled = minVolumeValid && maxVolumeValid && minCommissionValid && maxCommissionValid,
        )
    }
}

package com.bravenor.ui.selranex.reports.clients.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.forms.FilterItem
import app.ui.forms.CybeRoFilterState
import app.ui3.BaseViewModel
import com.bravenor.domain.model.ib.IbClient
import java.math.BigDecimal

/**
 * Starts with a filter count of zero. initialFilters and filters must be set before any update or
 * change handler runs, or lateinit access throws.
 */
class CybeRoFilterViewModel : BaseViewModel<CybeRoFilterState, FilterAction>(
    CybeRoFilterState(0)
) {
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

    private var accountTypeItems = listOf<FilterItem>()
    private var volumeItems = listOf<FilterItem>()
    private var commissionItems = listOf<FilterItem>()
    private var currencyItems = listOf<FilterItem>()
    private var countryItems = listOf<FilterItem>()

    private var minVolumeValid: Boolean = true
    private var maxVolumeValid: Boolean = true
    private var minCommissionValid: Boolean = true
    private var maxCommissionValid: Boolean = true

    var clients = listOf<IbClient>()
    lateinit var initialFilters: AppliedFilters
    lateinit var filters: AppliedFilters

    /**
     * Counts chosen list entries plus one each for a set volume bucket and commission bucket.
     * Typed min/max bounds are never counted, so changing them only refreshes the same total.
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
        // Selection is written into the shared FilterItem objects, and the same list is posted
        // again so observers redraw from it.
        accountTypeItems.forEach { it.isSelected = filters.accountTypeIds.contains(it.id) }
        accountTypes.value = accountTypeItems
    }

    fun updateVolumes() {
        // Volume is single choice, so at most one item matches volumeId, and a null id selects
        // none.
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
     * Empty text clears the bound. Any other text must parse as a decimal, or BigDecimal throws
     * NumberFormatException.
     */
    fun onMinVolumeChanged(text: String) {
        val value = if (text.isNotEmpty()) BigDecimal(text) else null
        minVolumeValid = isValidRange(value, filters.maxVolume)
        // A valid pair clears the error on the opposite bound too, since both were judged against
        // each other. Example: min 10, max 5 marks min invalid; changing min to 3 makes both
        // valid.
        if (minVolumeValid) maxVolumeValid = true
        filters.minVolume = value
        updateFilterCount()
    }

    fun onMaxVolumeChanged(text: String) {
        val value = if (text.isNotEmpty()) BigDecimal(text) else null
        // Compares the new max with the stored min, which is read before filters is updated.
        maxVolumeValid = isValidRange(filters.minVolume, value)
        if (maxVolumeValid) minVolumeValid = true
        filters.maxVolume = value
        updateFilterCount()
    }

    fun onMinCommissionChanged(text: String) {
        val value = if (text.isNotEmpty()) BigDecimal(text) else null
        minCommissionValid = isValidRange(value, filters.maxCommission)
        if (minCommissionValid) maxCommissionValid = true
        filters.minCommission = value
        updateFilterCount()
    }

    fun onMaxCommissionChanged(text: String) {
        val value = if (text.isNotEmpty()) BigDecimal(text) else null
        maxCommissionValid = isValidRange(filters.minCommission, value)
        if (maxCommissionValid) minCommissionValid = true
        filters.maxCommission = value
        updateFilterCount()
    }

    // A missing bound never makes the range invalid.
    private fun isValidRange(minValue: BigDecimal?, maxValue: BigDecimal?) =
        minValue == null || maxValue == null || minValue <= maxValue
}

/*
 * Immutable UI state for the client filter screen. It holds the item count, validity and error
 * flags for each volume and commission bound, custom-range layout visibility, whether the apply
 * button is enabled, and the applied filters. The defaults describe a fresh screen: everything
 * valid, custom layouts hidden and no error flags set.
 */
package app.ui.forms

import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

/**
 * The error flags are tri-state, and their default of null is distinct from false.
 */
data class CybeRoFilterState(
    val nrOfItems: Int = 0,
    val isMinVolumeValid: Boolean = true,
    val isMaxVolumeValid: Boolean = true,
    val isMinCommissionValid: Boolean = true,
    val isMaxCommissionValid: Boolean = true,
    val isCustomVolumeLayoutVisible: Boolean = false,
    val isCustomCommissionLayoutVisible: Boolean = false,
    val isApplyFiltersButtonEnabled: Boolean = true,
    val filters: AppliedFilters = AppliedFilters(),
    val minVolumeError: Boolean? = null,
    val maxVolumeError: Boolean? = null,
    val minCommissionError: Boolean? = null,
    val maxCommissionError: Boolean? = null,
) {
    // The range inputs take text only while the CUSTOM option is chosen.
    val isMinVolumeInputEnabled: Boolean get() = isCustomVolumeLayoutVisible
    val isMaxVolumeInputEnabled: Boolean get() = isCustomVolumeLayoutVisible
    /**
     * The commission inputs follow only the commission layout's visibility, independent of the
     * volume layout.
     */
    val isMinCommissionInputEnabled: Boolean get() = isCustomCommissionLayoutVisible
    val isMaxCommissionInputEnabled: Boolean get() = isCustomCommissionLayoutVisible
}

package app.ui.forms

/**
 * The defaults mark every field valid, custom layouts hidden, and apply enabled.
 */
data class CybeRoFilterState(
    val nrOfItems: Int = 0,
    val isMinVolumeValid: Boolean = true,
    val isMaxVolumeValid: Boolean = true,
    val isMinCommissionValid: Boolean = true,
    val isMaxCommissionValid: Boolean = true,
    val isCustomVolumeLayoutVisible: Boolean = false,
    val isCustomCommissionLayoutVisible: Boolean = false,
    val isApplyFiltersButtonEnabled: Boolean = true
)

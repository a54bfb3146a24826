package app.ui.bindings

import com.bravenor.ui.history.filter.DateFilterType
import app.jalnonor.filter.JalnoNorFilterState
import app.jalnonor.filter.JalnoNorFilterViewModel
import app.ui.forms.DateRangeType

/**
 * Kind 1 of BackCallbackHandler (the JalnoNor filter state mapping), moved here unchanged:
 * nothing constructs this kind and it names DateRangeType and filter state fields of another
 * version of that screen that the tree lacks, so this file stays out of the build.
 */
class BackCallbackHandlerLeftOut(
    val kind: Int,
    val owner: Any
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
                // JalnoNorFilterState from the applied filters
                val state = p1 as JalnoNorFilterState
                val vm = owner as JalnoNorFilterViewModel
                val dateTypeItems = vm.dateTypeFilterItems
                val countryItems = vm.countryFilterItems
                val accountItems = vm.accountFilterItems
                val appliedFilters = vm.appliedFilters
                val nrOfFilters = appliedFilters.nrOfFilterItems
                val startDate = appliedFilters.startDate
                // a custom range shows its end date one day earlier
                val displayEnd = if (appliedFilters.dateTypeId == DateFilterType.CUSTOM.id) {
                    appliedFilters.endDate?.minusDays(1L)
                } else {
                    appliedFilters.endDate
                }
                state.copy(
                    nrOfFilters = nrOfFilters,
                    startDate = startDate,
                    endDate = displayEnd,
                    isStartDateValid = vm.isStartDateValid,
                    isEndDateValid = vm.isEndDateValid,
                    isStartOrEndButtonsEnabled = appliedFilters.dateTypeId == DateRangeType.CUSTOM.id,
                    isApplyButtonEnabled = vm.isStartDateValid && vm.isEndDateValid,
                    accountFilterItems = accountItems,
                    countryFilterItems = countryItems,
                    dateTypeFilterItems = dateTypeItems
                )
            }
            else -> null
        }
    }
}

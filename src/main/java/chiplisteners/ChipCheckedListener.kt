package chiplisteners

import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

/**
 * The amount chips of the history filter; tapping the chip already selected clears the amount
 * filter, as the date chips do for dates.
 */
class ChipCheckedListener(
    private val fragment: HistoryFilterFragment,
) : ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: MutableList<Int>) {
        val chip = group.findViewById<Chip>(checkedIds.firstOrNull() ?: return)
        fragment.viewModel.apply {
            if (chip.isSelected) {
                appliedFilters.clearAmountFilter()
                minAmountValid = true
                maxAmountValid = true
            } else {
                appliedFilters.amountTypeId = chip.tag as String
            }
            updateAmountFilters()
            updateFilterState()
        }
    }
}

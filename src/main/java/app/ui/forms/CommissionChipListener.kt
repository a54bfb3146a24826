/*
 * Handles a check change in the commission chip group by reading the checked chip's tag as a
 * commission id. It either stores that id with the matching predefined min and max bounds or
 * clears the commission filter. It then refreshes commissions and the filter count, and sends
 * actions that depend on whether the custom amount was picked.
 */
package app.ui.forms

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.bravenor.ui.selranex.reports.clients.filter.FilterAction
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.selranex.reports.clients.filter.PredefinedCommissionAmount

class CommissionChipListener(private val owner: Any) : ChipGroup.OnCheckedStateChangeListener,
    I1.b_2.c_2 {
    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        val fragment = owner as CybeRoFilterFragment
        val viewModel = fragment.viewModel
        // Assumes at least one id is checked; first() throws on an empty list.
        val selectedChip = checkedIds.first()
        val chip = group.findViewById<Chip>(selectedChip)
        val publicId = chip.tag as String
        // The chip's view selected state, not its checked state, decides between applying and
        // clearing.
        if (!chip.isSelected) {
            with(viewModel) {
                filters.commissionId = publicId
                // The matching predefined amount is looked up and its min and max bounds copied.
                PredefinedCommissionAmount.values()
                    .firstOrNull { it.id == publicId }
                    ?.let { amount ->
                        filters.minCommission = amount.minAmount
                        filters.maxCommission = amount.maxAmount
                    }
            }
        } else {
            viewModel.filters.clearCommissionFilter()
        }
        viewModel.updateCommissions()
        viewModel.updateFilterCount()
        // A custom commission moves focus to the volume field; any other result closes the form
        // and sends ClearCommissionFilter.
        if (viewModel.filters.commissionId == PredefinedCommissionAmount.CUSTOM.id) {
            viewModel.sendAction(FilterAction.FocusVolumeField)
        } else {
            viewModel.sendAction(FilterAction.Dismiss)
            viewModel.sendAction(FilterAction.ClearCommissionFilter)
        }
    }

    override fun d(completer: I1.b_2.a_2): Any {
        (owner as M.B_2.a_2).p = completer
        return "SettableFuture hashCode: ${owner.hashCode()}"
    }
}

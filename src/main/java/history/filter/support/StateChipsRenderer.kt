/*
 * Rebuilds the state chip group from each emitted list. The group is cleared, and then each item
 * becomes a checkable chip labelled from its string resource. Each chip mirrors the item's
 * selection and is wired to a StateCheckedListener.
 */
package history.filter.support

import com.google.android.material.chip.Chip
import com.bravenor.ui.history.filter.HistoryFilterFragment
import app.ui.binding2.ChipFormBinding
import kotlinx.coroutines.flow.FlowCollector

class StateChipsRenderer(
    private val binding: ChipFormBinding,
    private val fragment: HistoryFilterFragment
) : FlowCollector<List<FilterItem>> {

    override suspend fun emit(value: List<FilterItem>) {
        binding.fifthChipGroup.removeAllViews()
        value.forEach {
            val chip = Chip(fragment.requireContext(), null)
            // An item without a resource id still gets a chip, but the chip has no text.
            it.nameResource?.let { resource ->
                chip.text = fragment.getString(resource)
            }
            chip.isCheckable = true
            chip.isCloseIconVisible = it.isSelected
            chip.isChecked = it.isSelected
            chip.setOnCheckedChangeListener(StateCheckedListener(fragment, it))
            binding.fifthChipGroup.addView(chip)
        }
    }
}

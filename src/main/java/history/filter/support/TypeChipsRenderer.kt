/*
 * Clears the type chip group and refills it from each emitted list. Each item becomes one
 * checkable chip, with its text taken from the item's string resource when one is given.
 */
package history.filter.support

import com.google.android.material.chip.Chip
import com.bravenor.ui.history.filter.HistoryFilterFragment
import app.ui.binding2.ChipFormBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Type chips.
 */
class TypeChipsRenderer(
    private val binding: ChipFormBinding,
    private val fragment: HistoryFilterFragment
) : FlowCollector<List<FilterItem>> {

    override suspend fun emit(value: List<FilterItem>) {
        binding.sixthChipGroup.removeAllViews()
        value.forEach {
            val chip = Chip(fragment.requireContext(), null)
            it.nameResource?.let { resource ->
                chip.text = fragment.getString(resource)
            }
            chip.isCheckable = true
            chip.isCloseIconVisible = it.isSelected
            chip.isChecked = it.isSelected
            // The listener is attached after isChecked is set, so restoring the selection does not
            // fire it and write back to the view model.
            chip.setOnCheckedChangeListener(TypeCheckedListener(fragment, it))
            binding.sixthChipGroup.addView(chip)
        }
    }
}

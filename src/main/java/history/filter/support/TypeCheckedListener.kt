/*
 * Handles a type chip toggle by adding or removing its id in the applied type ids. The view model
 * then rebuilds the type items and the filter state.
 */
package history.filter.support

import android.widget.CompoundButton
import com.bravenor.ui.history.filter.HistoryFilterFragment

class TypeCheckedListener(
    private val fragment: HistoryFilterFragment,
    private val type: FilterItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel) {
            val selectedTypeId = type.id
            appliedFilters.typeIds =
                if (isChecked) appliedFilters.typeIds + selectedTypeId
                else appliedFilters.typeIds - selectedTypeId
            updateTypeFilters()
            updateFilterState()
        }
    }
}

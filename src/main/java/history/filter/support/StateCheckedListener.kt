/*
 * Handles a state chip toggle by adding or removing its id in the applied state ids. The view
 * model then rebuilds the state items and the filter state.
 */
package history.filter.support

import android.widget.CompoundButton
import com.bravenor.ui.history.filter.HistoryFilterFragment

class StateCheckedListener(
    private val fragment: HistoryFilterFragment,
    private val state: FilterItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel) {
            val selectedStateId = state.id
            appliedFilters.stateIds =
                if (isChecked) appliedFilters.stateIds + selectedStateId
                else appliedFilters.stateIds - selectedStateId
            updateStateFilters()
            updateFilterState()
        }
    }
}

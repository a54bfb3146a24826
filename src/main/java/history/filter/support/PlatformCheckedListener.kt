/*
 * Handles a platform chip toggle. Any applied account ids are cleared, and the applied platform
 * ids are set from the chosen platform, or emptied on uncheck. The view model then rebuilds the
 * account items and then the filter state.
 */
package history.filter.support

import android.widget.CompoundButton
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.history.filter.TransactionPlatformFilter

class PlatformCheckedListener(
    private val fragment: HistoryFilterFragment,
    private val platform: FilterItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel) {
            val selectedPlatformId = platform.id
            appliedFilters.accountIds = emptyList()
            appliedFilters.tradingPlatformIds =
                if (isChecked) TransactionPlatformFilter.getPlatformFilterIds(selectedPlatformId)
                else emptyList()
            // Items with any other id are deselected, so only items with the toggled id can remain
            // selected.
            platformFilters = platformFilters.map {
                if (it.id == selectedPlatformId) it.withSelected(isChecked)
                else it.withSelected(false)
            }
            updateAccountFilters()
            updateFilterState()
        }
    }
}

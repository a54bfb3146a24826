/*
 * Handles an account chip toggle by adding or removing that account's id in the view model's
 * applied filters, then mirroring the id list into the account items and refreshing the filter
 * state.
 */
package history.filter.support

import android.widget.CompoundButton
import com.bravenor.ui.history.filter.HistoryFilterFragment

class AccountCheckedListener(
    private val fragment: HistoryFilterFragment,
    private val account: FilterItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        with(fragment.viewModel) {
            val selectedAccountId = account.id
            appliedFilters.accountIds =
                if (isChecked) appliedFilters.accountIds + selectedAccountId
                else appliedFilters.accountIds - selectedAccountId
            // Every item is re-derived from the id list rather than toggled alone, so all items
            // sharing the toggled id follow it together.
            accountFilters = accountFilters.map {
                it.withSelected(appliedFilters.accountIds.contains(it.id))
            }
            updateFilterState()
        }
    }
}

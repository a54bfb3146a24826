/*
 * Adds or removes one account type's id in the view model filters as its chip is checked or
 * unchecked, then refreshes the account types and the filter count.
 */
package app.ui.forms

import android.widget.CompoundButton
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class AccountTypeCheckedListener(
    private val fragment: CybeRoFilterFragment,
    private val accountType: FilterItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isSelected: Boolean) {
        with(fragment.viewModel) {
            // plus and minus build a new collection, which is assigned back to the filters.
            filters.accountTypeIds = if (isSelected) {
                filters.accountTypeIds.plus(accountType.id)
            } else {
                filters.accountTypeIds.minus(accountType.id)
            }
            updateAccountTypes()
            updateFilterCount()
        }
    }
}

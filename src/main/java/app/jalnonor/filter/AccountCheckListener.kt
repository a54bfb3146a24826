/*
 * Forwards each check change of one account chip to the filter fragment's view model as
 * onAccountClicked, with that account's id and new checked state.
 */
package app.jalnonor.filter

import android.widget.CompoundButton
import app.ui.forms.FilterItem
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment

class AccountCheckListener(
    private val fragment: JalnoNorFilterFragment,
    private val account: FilterItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.onAccountClicked(account.id, isChecked)
    }
}

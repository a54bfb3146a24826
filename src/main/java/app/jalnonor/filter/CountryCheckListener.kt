/*
 * Reports each check change of one country chip to the filter fragment's view model through
 * onCountryClicked, passing the country id and new checked state.
 */
package app.jalnonor.filter

import android.widget.CompoundButton
import app.ui.forms.FilterItem
import com.bravenor.ui.selranex.reports.income.filter.JalnoNorFilterFragment

class CountryCheckListener(
    private val fragment: JalnoNorFilterFragment,
    private val country: FilterItem
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            fragment.viewModel.onCountryClicked(country.id, isChecked)
    }
}

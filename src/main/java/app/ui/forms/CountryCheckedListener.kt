/*
 * Adds or removes one country's id in the view model filters as its chip is checked or unchecked,
 * then refreshes the countries and the filter count.
 */
package app.ui.forms

import android.widget.CompoundButton
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class CountryCheckedListener(
    private val fragment: CybeRoFilterFragment,
    private val country: FilterItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isSelected: Boolean) {
        with(fragment.viewModel) {
            // plus and minus build a new collection, which is assigned back to the filters.
            filters.countryIds = if (isSelected) {
                filters.countryIds.plus(country.id)
            } else {
                filters.countryIds.minus(country.id)
            }
            updateCountries()
            updateFilterCount()
        }
    }
}

/*
 * Adds or removes one currency's id in the view model filters as its chip is checked or unchecked,
 * then refreshes the currencies and the filter count.
 */
package app.ui.forms

import android.widget.CompoundButton
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class CurrencyCheckedListener(
    private val fragment: CybeRoFilterFragment,
    private val currency: FilterItem
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isSelected: Boolean) {
        with(fragment.viewModel) {
            // plus and minus build a new collection, which is assigned back to the filters.
            filters.currencyIds = if (isSelected) {
                filters.currencyIds.plus(currency.id)
            } else {
                filters.currencyIds.minus(currency.id)
            }
            updateCurrencies()
            updateFilterCount()
        }
    }
}

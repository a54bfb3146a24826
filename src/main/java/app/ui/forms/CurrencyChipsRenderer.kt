/*
 * Rebuilds the currency chip group from a list of filter items. Each item gets one chip whose
 * checked state and close icon mirror isSelected, and whose changes go back through
 * CurrencyCheckedListener.
 */
package app.ui.forms

import app.ui.binding2.FilterFormBinding
import com.google.android.material.chip.Chip
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class CurrencyChipsRenderer(
    private val bindings: FilterFormBinding,
    private val fragment: CybeRoFilterFragment
) : Function1<List<FilterItem>, Unit> {
    override fun invoke(currencyList: List<FilterItem>) {
        // Clearing first keeps repeated renders from stacking duplicate chips.
        bindings.chipGroupFour.removeAllViews()
        currencyList.forEach { currency: FilterItem ->
            bindings.chipGroupFour.addView(Chip(fragment.requireContext()).apply {
                currency.name?.let { safeName ->
                    text = safeName
                }
                isCloseIconVisible = currency.isSelected
                // This is set before the listener is attached, so building the chip does not fire
                // a filter update.
                isChecked = currency.isSelected
                setOnCheckedChangeListener(
                    CurrencyCheckedListener(
                        fragment,
                        currency
                    )
                )
            })
        }
    }
}

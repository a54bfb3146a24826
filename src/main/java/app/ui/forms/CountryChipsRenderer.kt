/*
 * Rebuilds the country chip group from a list of filter items. Each item gets one chip whose
 * checked state and close icon mirror isSelected, and whose changes go back through
 * CountryCheckedListener.
 */
package app.ui.forms

import app.ui.binding2.FilterFormBinding
import com.google.android.material.chip.Chip
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class CountryChipsRenderer(
    private val bindings: FilterFormBinding,
    private val fragment: CybeRoFilterFragment
) : Function1<List<FilterItem>, Unit> {
    override fun invoke(countryList: List<FilterItem>) {
        // Clearing first keeps repeated renders from stacking duplicate chips.
        bindings.chipGroupThree.removeAllViews()
        countryList.forEach { country: FilterItem ->
            bindings.chipGroupThree.addView(Chip(fragment.requireContext()).apply {
                country.name?.let { safeName ->
                    text = safeName
                }
                isCloseIconVisible = country.isSelected
                // This is set before the listener is attached, so building the chip does not fire
                // a filter update.
                isChecked = country.isSelected
                setOnCheckedChangeListener(
                    CountryCheckedListener(
                        fragment,
                        country
                    )
                )
            })
        }
    }
}

/*
 * Rebuilds the account type chip group from a list of filter items. Each item gets one chip whose
 * checked state and close icon mirror isSelected, and whose changes go back through
 * AccountTypeCheckedListener.
 */
package app.ui.forms

import app.ui.binding2.FilterFormBinding
import com.google.android.material.chip.Chip
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class AccountTypeChipsRenderer(
    private val bindings: FilterFormBinding,
    private val fragment: CybeRoFilterFragment
) : Function1<List<FilterItem>, Unit> {
    override fun invoke(accountTypeList: List<FilterItem>) {
        // Clearing first keeps repeated renders from stacking duplicate chips.
        bindings.chipGroupOne.removeAllViews()
        accountTypeList.forEach { accountType: FilterItem ->
            bindings.chipGroupOne.addView(Chip(fragment.requireContext()).apply {
                accountType.name?.let { safeName ->
                    text = safeName
                }
                isCloseIconVisible = accountType.isSelected
                // This is set before the listener is attached, so building the chip does not fire
                // a filter update.
                isChecked = accountType.isSelected
                setOnCheckedChangeListener(
                    AccountTypeCheckedListener(
                        fragment,
                        accountType
                    )
                )
            })
        }
    }
}

/*
 * Collects one of two flows, chosen by mode. With mode 0 it receives the active filter count and
 * updates the reset button and the filter chip label on the filter form. With any other mode it
 * receives a pair of flags and picks the checkbox label on the lead registration screen.
 */
package app.ui.forms

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.ui.binding2.FilterFormBinding
import app.ui.binding2.ListScreenBinding2
import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment

class FilterSummaryCollector(private val mode: Int, private val fragment: Fragment, val binding: Any) :
    kotlinx.coroutines.flow.FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            0 -> {
                // The casts in each branch throw if mode does not match the fragment, binding and
                // value types passed in.
                value as Int
                val safeFragment = fragment as CybeRoFilterFragment
                val safeBinding = binding as FilterFormBinding
                // Example: a count of 3 shows the reset button and fills the template with 3; a
                // count of 0 hides the button and uses the plain label.
                safeBinding.resetButton.isVisible = value > 0
                safeBinding.chip.text =
                    if (value > 0) {
                        safeFragment.getString(
                            R.string.lbl_IB_client_filters_button_template,
                            value
                        )
                    } else {
                        safeFragment.getString(R.string.lbl_IB_client_filters_button)
                    }
            }
            else -> {
                value as Pair<Boolean, Boolean>
                val safeFragment = fragment as LeadStep2Fragment
                val label =
                    if (value.second) {
                        R.string.lbl_register_step_2_any_instruction_agreement
                    } else if (value.first) {
                        R.string.lbl_register_step_2_not_us_citizen
                    } else {
                        R.string.lbl_register_step_2_not_us_citizen_1
                    }
                (binding as ListScreenBinding2).checkbox.setText(safeFragment.getString(label))
            }
        }
    }
}

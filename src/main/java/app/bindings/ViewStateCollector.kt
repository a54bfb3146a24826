package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RecyclerStepBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.SettingsRowsBinding
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import ui.util.setTextIfChanged

// Flow collector that applies each emitted value to the binding or fragment held in [target];
// [kind] selects which view is updated.
class ViewStateCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    /**
     * The cast of target and value in each branch must match the kind chosen at construction; a
     * mismatch throws ClassCastException when the first value arrives.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val b = target as ComposeToolbarBinding
                val show = value as Boolean
                // GONE rather than INVISIBLE, so the step bar releases its layout space when
                // hidden.
                b.stepBarComposeView.visibility = if (show) View.VISIBLE else View.GONE
            }
            1 -> {
                val b = target as RegistrationFormBinding
                val state = value as String?
                b.stateValueView.setTextIfChanged(state)
            }
            2 -> {
                val b = target as ProfileFormBinding
                b.mailingAddressCityView.setTextIfChanged(value as String?)
            }
            3 -> {
                val f = target as LeadStep4Fragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                f.selectedNationalityAdapter.submitList(list)
            }
            4 -> {
                val b = target as RecyclerStepBinding
                val isLoading = value as Boolean
                b.progressContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
            5 -> {
                val b = target as AccountFormBinding
                b.button.isEnabled = value as Boolean
            }
            else -> {
                val b = target as SettingsRowsBinding
                @Suppress("UNCHECKED_CAST")
                val flags = value as Pair<Boolean?, Boolean?>
                // Only the first flag belongs to row2; both are passed so the row can combine
                // them, and either may be null.
                val (row2Enabled, row12Enabled) = flags
                b.row2.setState(row2Enabled, row12Enabled)
            }
        }
    }
}

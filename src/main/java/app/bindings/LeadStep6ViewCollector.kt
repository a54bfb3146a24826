package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.InputFormBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RegistrationFormBinding
import app.ui.binding2.SettingsRowsBinding
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment
import ui.util.setTextIfChanged

// Flow collector that applies each emitted value to the binding or fragment held in [target];
// [kind] selects which view is updated.
class LeadStep6ViewCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val b = target as ComposeToolbarBinding
                // The icon is only removed, never restored here, so a later true value leaves the
                // toolbar without a navigation icon.
                if (!(value as Boolean)) {
                    b.toolbar.navigationIcon = null
                }
            }
            1 -> {
                val b = target as RegistrationFormBinding
                val text = value as String?
                b.numberValueView.setTextIfChanged(text)
            }
            2 -> {
                val b = target as ProfileFormBinding
                b.mailingAddressPostalCodeView.setTextIfChanged(value as String?)
            }
            3 -> {
                val f = target as LeadStep6Fragment
                @Suppress("UNCHECKED_CAST")
                val items = value as List<Nothing>
                f.adapter.submitList(items)
            }
            4 -> {
                val b = target as SettingsRowsBinding
                @Suppress("UNCHECKED_CAST")
                val flags = value as Pair<Boolean?, Boolean?>
                val (row6Enabled, row14Enabled) = flags
                // Both flags go to row14; the first flag is named after row6, but no other row is
                // set here.
                b.row14.setState(row6Enabled, row14Enabled)
            }
            else -> {
                val b = target as InputFormBinding
                val isLoading = value as Boolean
                b.progressContainer.visibility = if (isLoading) View.VISIBLE else View.GONE
            }
        }
    }
}

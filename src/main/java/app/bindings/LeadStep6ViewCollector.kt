/*
 * Writes values emitted by state flows into one target chosen by kind. The target may be a toolbar
 * whose navigation icon is hidden, two text views that are filled, or a fragment whose adapter
 * receives a list. Kinds outside 0 to 3 do nothing.
 */
package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RegistrationFormBinding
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
                // Only false acts here; true never puts a removed icon back.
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
                // When the fragment has no adapter yet, the list is dropped rather than kept for
                // later.
                f.adapter?.submitList(items)
            }
        }
    }
}

/*
 * Writes values emitted by state flows into a binding chosen by kind. Kind 0 and any kind above 2
 * enable or disable an action button on two different layouts, while kinds 1 and 2 fill a text
 * field.
 */
package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import app.ui.binding2.ComposeToolbarBinding
import app.ui.binding2.InputFormBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RegistrationFormBinding
import ui.util.setTextIfChanged

// Flow collector that applies each emitted value to the binding held in [target];
// [kind] selects which view is updated.
class TinFormStateCollector(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val b = target as ComposeToolbarBinding
                b.contentBinding.actionButton.isEnabled = value as Boolean
            }
            1 -> {
                val binding = target as RegistrationFormBinding
                binding.tinValueView.setTextIfChanged(value as String?)
            }
            2 -> {
                val b = target as ProfileFormBinding
                // Unlike kind 1, this calls setText directly, so every emission rewrites the field
                // even when the text is the same.
                b.sixthInputEdit.setText(value as String?)
            }
            else -> {
                val binding = target as InputFormBinding
                val isEnabled = value as Boolean
                binding.actionButton.isEnabled = isEnabled
            }
        }
    }
}

/*
 * Passes each value a flow emits to one UI target chosen by kind. Both the value and the target
 * are cast inside emit, so the caller must pair each kind with a matching target and flow.
 */
package app.login

import com.bravenor.ui.nationality.NationalityFragment
import app.ui.binding2.InputLinearBinding
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 toggles the binding's button, any other kind submits the nationality list to the adapter.
 */
internal class ContentCollector(
    private val kind: Int,
    private val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // For kind 0 a non-Boolean or null value makes this cast throw ClassCastException.
                val isLoginButtonEnabled = value as Boolean
                val binding   = target as InputLinearBinding
                binding.button.isEnabled = isLoginButtonEnabled
            }

            else -> {
                // Only the List type is checked at runtime, not the element type.
                @Suppress("UNCHECKED_CAST")
                val items  = value as List<Nothing>
                val adapter = (target as NationalityFragment).adapter
                adapter.submitList(items)
            }
        }
    }
}

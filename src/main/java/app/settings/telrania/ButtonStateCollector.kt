/*
 * Applies each value a Flow emits to the profile form binding. Kind 0 expects a Boolean and shows
 * or hides the submit button; GONE also frees its layout space. Any other kind expects a nullable
 * String and writes it into the fifth input. A value of the wrong type makes the cast throw.
 */
package app.settings.telrania

import android.view.View
import app.ui.binding2.ProfileFormBinding
import kotlinx.coroutines.flow.FlowCollector

class ButtonStateCollector(
    val binding: ProfileFormBinding,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // ──────────────────────────────────────────────────
            // Toggle submit button visibility
            // ──────────────────────────────────────────────────
            0 -> binding.submitButton.visibility = if (value as Boolean) View.VISIBLE else View.GONE

            // ──────────────────────────────────────────────────
            // Set fifth input text value
            // ──────────────────────────────────────────────────
            else -> {
                val text = value as String?
                binding.fifthInputEdit.setText(text)
            }
        }
    }
}

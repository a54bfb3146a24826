/*
 * Writes each flow value into one view property chosen by kind. Kinds 0 to 3 toggle isEnabled on
 * an action button in four different bindings, kind 4 sets a dropdown's text, and any other kind
 * sets the exchange-transfer target amount input. Value and binding are cast per branch, so kind
 * must match both.
 */
package app.ui.binding

import app.ui.binding2.AccountFormBinding
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.ExchangeTransferBinding
import app.ui.binding2.FormStepBinding
import app.ui.binding2.InputProgressBinding
import app.ui.binding2.SelectionFormBinding
import kotlinx.coroutines.flow.FlowCollector

class ViewEnabledConsumer<T>(
    private val kind: Int,
    private val binding: T,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val b = binding as CameraScreenBinding
                b.takeAPhotoButton.isEnabled = enabled
            }
            1 -> {
                val enabled = value as Boolean
                val b = binding as FormStepBinding
                b.nextButton.isEnabled = enabled
            }
            2 -> {
                val enabled = value as Boolean
                val b = binding as SelectionFormBinding
                b.navigation.button.isEnabled = enabled
            }
            3 -> {
                val enabled = value as Boolean
                val b = binding as InputProgressBinding
                b.actionButton.isEnabled = enabled
            }
            4 -> {
                val name = value as String?
                val b = binding as AccountFormBinding
                b.fifthDropdown.setText(name)
            }
            else -> {
                val text = value as String?
                val b = binding as ExchangeTransferBinding
                // A focused field is not overwritten, so text the user is typing is not replaced
                // by the value coming from state.
                if (!b.targetAmountInput.isFocused) {
                    b.targetAmountInput.setText(text)
                }
            }
        }
    }
}

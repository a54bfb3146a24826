/*
 * Writes each emitted flow value into a view binding. Kind chooses both the binding type of target
 * and the type the value must have. Both are cast on every emit, so a kind paired with the wrong
 * binding or value type fails when the first value arrives.
 */
package document.overview.callbacks

import androidx.core.view.isVisible
import app.ui.binding2.ButtonRecyclerProgressBinding
import app.ui.binding2.SettingsRowPairBinding
import app.ui.binding2.StepFormBinding
import app.ui.binding2.StepFormBinding2
import kotlinx.coroutines.flow.FlowCollector

class ViewStateBinder(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Kind 0 shows or hides the extra identification button; kind 2 enables or disables
            // the action button.
            0 -> (target as StepFormBinding).identificationAddExtraButton.isVisible = value as Boolean
            2 -> (target as ButtonRecyclerProgressBinding).actionButton.isEnabled = value as Boolean
            // A null value leaves the current text as it is.
            4 -> value?.let { (target as StepFormBinding2).firstInputEdit.setText(it as String) }
            else -> {
                // Kinds 1, 3 and any kind above 4 land here and expect a Pair. The first value
                // enables the second settings row and the second sets its switch; for example,
                // (false, true) gives a disabled but checked switch.
                val pair = value as Pair<Boolean, Boolean>
                target as SettingsRowPairBinding
                target.secondSettingsRow.setSettingsEnabled(pair.first)
                target.secondSettingsRow.setSwitchChecked(pair.second)
            }
        }
    }
}

/*
 * Flow collector that writes each emitted value into one view of a view binding. The kind chosen
 * at construction decides both the binding class that target is cast to and which property is set.
 * Kinds 0 to 6 drive visibility, switch state, a toolbar title or enabled flags, and every kind
 * above 6 sets the exchange source amount text. A value or target of the wrong type throws
 * ClassCastException.
 */
package app.ui.binding

import android.view.View
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ActionRowBinding
import app.ui.binding2.CameraScreenBinding
import app.ui.binding2.ExchangeTransferBinding
import app.ui.binding2.NotificationPreferencesBinding
import app.ui.binding2.FragmentAddDemoAccountBinding
import app.ui.binding2.TabsScreenBinding
import app.ui.binding2.ToolbarScreenBinding
import kotlinx.coroutines.flow.FlowCollector

class FormFieldObserver(
    val kind: Int,
    val target: Any
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as Boolean
                (target as CameraScreenBinding).numberView.apply {
                    // INVISIBLE rather than GONE keeps the number view's space in the layout, so
                    // nearby views do not shift when it hides.
                    visibility = if (!state) View.INVISIBLE else View.VISIBLE
                }
            }
            1 -> {
                val state = value as Boolean
                (target as ToolbarScreenBinding).secondSelector.root.apply {
                    visibility = if (state) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                // Only the checked state changes here; the switch's listener is set by
                // ClassificationStateObserver kind 1.
                val state = value as Boolean
                (target as NotificationPreferencesBinding).secondSwitch.setSwitchChecked(state)
            }
            3 -> {
                val state = value as String
                (target as TabsScreenBinding).toolbar.title = state
            }
            4 -> {
                val state = value as Boolean
                (target as AccountFormBinding).eighthInputLayout.isEnabled = state
            }
            5 -> {
                val state = value as Boolean
                (target as FragmentAddDemoAccountBinding).secondLayout.isEnabled = state
            }
            6 -> {
                val state = value as Boolean
                (target as ActionRowBinding).progressContainer.apply {
                    visibility = if (state) View.VISIBLE else View.GONE
                }
            }
            else -> {
                val state = value as String
                (target as ExchangeTransferBinding).run {
                    // Don't overwrite what the user is typing
                    if (!sourceAmountInput.isFocused) {
                        // Updates that arrive while the field has focus are dropped, not queued,
                        // so the shown amount catches up only on the next emission after focus
                        // leaves.
                        sourceAmountInput.setText(state)
                    }
                }
            }
        }
    }
}

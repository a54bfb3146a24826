package app.bindings

import kotlinx.coroutines.flow.FlowCollector
import android.view.View
import app.ui.binding2.AccountFormBinding
import app.ui.binding2.ProfileFormBinding
import app.ui.binding2.RegistrationFormBinding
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
            1 -> {
                val b = target as RegistrationFormBinding
                val state = value as String?
                b.stateValueView.setTextIfChanged(state)
            }
            2 -> {
                val b = target as ProfileFormBinding
                b.mailingAddressCityView.setTextIfChanged(value as String?)
            }
            5 -> {
                val b = target as AccountFormBinding
                b.button.isEnabled = value as Boolean
            }
        }
    }
}

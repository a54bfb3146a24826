/*
 * Writes a String into LeadStep1Fragment.inputText for kind 1, or a Boolean into the program
 * view's selection state for kind 0.
 */
package app.cybero

import app.ui.binding2.IbProgramBinding
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import kotlinx.coroutines.flow.FlowCollector

class SelectionStateObserver(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (target as LeadStep1Fragment).inputText = (value as String)
            0 -> ((target as IbProgramBinding).programView.setSelectionEnabled(value as Boolean))
        }
    }
}

package app.cybero

import app.ui.binding2.LeadStep3Binding
import kotlinx.coroutines.flow.FlowCollector

/**
 * The else kind of SelectionStateObserver, moved here unchanged: nothing constructs it and it
 * names a binding (LeadStep3Binding) that the tree lacks, so this file stays out of the build.
 */
class SelectionStateObserverLeftOut(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> ((target as LeadStep3Binding).stepsView.setStep((value as Number).toInt(), 2))
        }
    }
}

package ui.util

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StateObserverScope<State>(
    val stateFlow: StateFlow<State>,
    val lifecycleScope: LifecycleCoroutineScope) {

    /**
     * Emits only when the selected part of the state changes, not on every state update.
     */
    fun <SubState> map(transform: (State) -> SubState): Flow<SubState> = stateFlow
            .map { state: State -> transform(state) }
            .distinctUntilChanged()

    /**
     * Collection runs in lifecycleScope and is cancelled when that scope ends.
     */
    fun <SubState> Flow<SubState>.observe(collector: FlowCollector<SubState>) {
        lifecycleScope.launch {
            this@observe.collect(collector)
        }
    }

    fun <SubState : Any> Flow<SubState?>.observeNotNull(
        collector: (SubState) -> Unit) {

        lifecycleScope.launch {
            // Null values are skipped, so the collector only gets non-null states.
            this@observeNotNull.collect { maybeState ->
                maybeState?.let { collector(it) }
            }
        }
    }
}

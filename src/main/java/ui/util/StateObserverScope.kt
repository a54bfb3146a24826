package ui.util

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class StateObserverScope(
    val stateFlow: StateFlow<*>,
    val lifecycleScope: LifecycleCoroutineScope) {

    /**
     * Emits only when the selected part of the state changes, not on every state update. The
     * state type is the one [selector] takes; the flow's states are of that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <State, SubState> mapState(selector: (State) -> SubState): Flow<SubState> = stateFlow
            .map { state -> selector(state as State) }
            .distinctUntilChanged()

    fun <SubState> map(transform: (Any?) -> SubState): Flow<SubState> = mapState(transform)

    /**
     * Collection runs in lifecycleScope and is cancelled when that scope ends.
     */
    fun <SubState> Flow<SubState>.observe(collector: FlowCollector<SubState>) {
        lifecycleScope.launch {
            this@observe.collect(collector)
        }
    }

    @JvmName("observeFlow")
    fun <SubState> observe(flow: Flow<SubState>, block: FlowCollector<SubState>) = flow.observe(block)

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

/*
 * Holds screen state in a state flow and emits one-off actions through a shared flow without
 * suspending.
 */
package app.ui3

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

open class BaseViewModel<State, Action> constructor(initialState: State) : ViewModel() {
    val stateFlow = MutableStateFlow(initialState)
    /**
     * With no replay, actions sent while nothing collects are lost; DROP_OLDEST makes tryEmit
     * always succeed.
     */
    val actionChannel = MutableSharedFlow<Action>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Retries until the state is swapped without a concurrent change in between
    fun setState(changeState: State.() -> State) {
        do {
            // changeState may run several times under contention.
            val value = stateFlow.value
        } while (!stateFlow.compareAndSet(value, value.changeState()))
    }

    fun sendAction(action: Action) {
        actionChannel.tryEmit(action)
    }
}

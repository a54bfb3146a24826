package app.ui3

import androidx.lifecycle.ViewModel
import dd.Y_2
import dd.i0_2

open class BaseViewModel<State, Action> constructor(initialState: State) : ViewModel() {
    val stateFlow = i0_2.a(initialState)
    /**
     * Zero replay and a buffer of one that drops the oldest, so sending never suspends and only
     * the newest pending action survives.
     */
    val actionChannel = Y_2.a<Action?>(0, 1, cd.a_2.DROP_OLDEST)

    // Retries until the state is swapped without a concurrent change in between
    fun setState(changeState: State.() -> State) {
        do {
            val value = stateFlow.value
        } while (!stateFlow.l(value, value.changeState()))
    }

    /**
     * Null is accepted and sent like any action.
     */
    fun sendAction(action: Action?) {
        actionChannel.f(action)
    }
}

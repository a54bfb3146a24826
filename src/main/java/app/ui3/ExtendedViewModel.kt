/*
 * Extends the base view model with a second state flow for the toolbar menu state and a second
 * action stream, kept apart from the base state and actions.
 */
package app.ui3

import app.toolbar.MainToolbarMenuState
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

open class ExtendedViewModel<State, Action, ExtendedState, ExtendedAction>(
    initialState: State,
    extendedInitialState: MainToolbarMenuState,
) : BaseViewModel<State, Action>(initialState) {
    val extendedState = MutableStateFlow(extendedInitialState)
    /**
     * Buffered like the base actions: no replay, one slot, oldest dropped when full.
     */
    val extendedActions = MutableSharedFlow<ExtendedAction>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Retries until the extended state is swapped without a concurrent change in between
    fun updateExtendedState(changeState: (MainToolbarMenuState) -> MainToolbarMenuState) {
        extendedState.update(changeState)
    }
}

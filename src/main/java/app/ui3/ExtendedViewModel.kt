package app.ui3

import app.toolbar.MainToolbarMenuState
import dd.Y_2
import dd.i0_2

open class ExtendedViewModel<State, Action, ExtendedState, ExtendedAction>(
    initialState: State,
    extendedInitialState: MainToolbarMenuState,
) : BaseViewModel<State, Action>(initialState) {
    /**
     * Kept apart from the main state so toolbar menu changes update separately.
     */
    val extendedState = i0_2.a(extendedInitialState)
    /**
     * Same buffering as the base action channel: newest pending action kept, older ones dropped.
     */
    val extendedActions = Y_2.a<ExtendedAction?>(0, 1, cd.a_2.DROP_OLDEST)
}

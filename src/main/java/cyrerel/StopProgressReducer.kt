/*
 * Reducer that returns a copy of the state with the loading flag cleared.
 */
package cyrerel

import kotlin.jvm.internal.Lambda

object StopProgressReducer : Lambda<CyreRelState>(1), Function1<CyreRelState, CyreRelState> {
    override fun invoke(state: CyreRelState): CyreRelState {
        return state.copy(isInProgress = false)
    }
}

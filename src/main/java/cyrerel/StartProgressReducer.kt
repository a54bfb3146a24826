/*
 * Reducer that returns a copy of the state with the loading flag set.
 */
package cyrerel

import kotlin.jvm.internal.Lambda

object StartProgressReducer : Lambda<CyreRelState>(1), Function1<CyreRelState, CyreRelState> {
    override fun invoke(state: CyreRelState): CyreRelState {
        return state.copy(isInProgress = true)
    }
}

package cyrerel

import kotlin.jvm.internal.Lambda

/**
 * Selector for the loading flag, which starts true in CyreRelState.
 */
object CyreRelIsInProgressGetter : Lambda<Boolean>(1), Function1<CyreRelState, Boolean> {
    override fun invoke(state: CyreRelState): Boolean {
        return state.isInProgress
    }
}

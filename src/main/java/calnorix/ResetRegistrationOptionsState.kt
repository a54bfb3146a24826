package calnorix

import kotlin.jvm.internal.Lambda

/**
 * Only turns progress off; the register button and selection flags are left as they were.
 */
internal object ResetRegistrationOptionsState : Lambda<CalnoRixState>(1), Function1<CalnoRixState, CalnoRixState> {
    override fun invoke(state: CalnoRixState): CalnoRixState {
        return state.copy(isInProgress = false)
    }
}

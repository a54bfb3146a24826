/*
 * Only switches progress on, and ResetRegistrationOptionsState switches it back off.
 */
package calnorix

import kotlin.jvm.internal.Lambda

internal object StartProgressState : Lambda<CalnoRixState>(1), Function1<CalnoRixState, CalnoRixState> {
    override fun invoke(state: CalnoRixState): CalnoRixState {
        return state.copy(isInProgress = true)
    }
}

package calnorix

import kotlin.jvm.internal.Lambda

/**
 * Ends the loading: progress off, the register button on once a program is chosen (nothing else
 * turns it on); the selection flag is left as it was.
 */
internal object ResetRegistrationOptionsState : Lambda<CalnoRixState>(1), Function1<CalnoRixState, CalnoRixState> {
    override fun invoke(state: CalnoRixState): CalnoRixState {
        return state.copy(isInProgress = false, isRegisterButtonEnabled = state.selectedIbProgram != null)
    }
}

/*
 * Reducer run after each edit of the code, clearing any rejection flag.
 */
package alnedex

object RecoveryCodeChangedReducer : Function1<AlneDexState, AlneDexState> {
    override fun invoke(state: AlneDexState): AlneDexState {
        return state.copy(isRecoveryCodeError = false)
    }
}

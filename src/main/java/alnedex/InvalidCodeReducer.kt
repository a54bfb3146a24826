/*
 * Reducer for a rejected code: stops progress and flags the code field.
 */
package alnedex

object InvalidCodeReducer : Function1<AlneDexState, AlneDexState> {
    override fun invoke(state: AlneDexState): AlneDexState = state.copy(isInProgress = false, isRecoveryCodeError = true)
}

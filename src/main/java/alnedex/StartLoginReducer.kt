/*
 * Reducer applied before a login request; only the progress flag changes.
 */
package alnedex

object StartLoginReducer : Function1<AlneDexState, AlneDexState> {
    override fun invoke(state: AlneDexState): AlneDexState = state.copy(isInProgress = true)
}

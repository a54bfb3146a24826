/*
 * Reducer that drops the stored login error and keeps every other field.
 */
package alnedex

object ClearLoginErrorReducer : Function1<AlneDexState, AlneDexState> {
    override fun invoke(state: AlneDexState): AlneDexState {
        return state.copy(loginError = null)
    }
}

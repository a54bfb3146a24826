/*
 * Selector that exposes only the last stored login exception, or null.
 */
package alnedex

object LoginErrorSelector : Function1<AlneDexState, Exception?> {
    override fun invoke(state: AlneDexState): Exception? {
        return state.loginError
    }
}

/*
 * Selector that exposes only whether a login request is in progress.
 */
package alnedex

object IsInProgressSelector : Function1<AlneDexState, Boolean> {
    override fun invoke(state: AlneDexState): Boolean {
        return state.isInProgress
    }
}

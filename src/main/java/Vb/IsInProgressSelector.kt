/*
 * Selector reading the in-progress flag, which both network calls set.
 */
package Vb

object IsInProgressSelector : Function1<AuthAppSetupState, Boolean> {
    override fun invoke(state: AuthAppSetupState): Boolean {
        return state.isInProgress
    }
}

/*
 * Selector exposing the in-progress flag from the state.
 */
package app.register.leadstep6

object IsInProgressSelector : (LeadStep6State) -> Boolean {

    override fun invoke(state: LeadStep6State): Boolean = state.isInProgress
}

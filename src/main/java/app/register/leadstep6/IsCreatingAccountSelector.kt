/*
 * Selector exposing whether the account is currently being created.
 */
package app.register.leadstep6

object IsCreatingAccountSelector : (LeadStep6State) -> Boolean {

    override fun invoke(state: LeadStep6State): Boolean = state.isCreatingAccount
}

/*
 * A state reducer that clears only the account-creation flag.
 */
package app.register.leadstep6

object ClearLoadingState : (LeadStep6State) -> LeadStep6State {
    override fun invoke(state: LeadStep6State): LeadStep6State {
        return state.copy(isCreatingAccount = false)
    }
}

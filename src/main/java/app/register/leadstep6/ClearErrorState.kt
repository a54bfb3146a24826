/*
 * A state reducer that clears both the in-progress and account-creation flags.
 */
package app.register.leadstep6

object ClearErrorState : (LeadStep6State) -> LeadStep6State {
    override fun invoke(state: LeadStep6State): LeadStep6State {
        return state.copy(isInProgress = false, isCreatingAccount = false)
    }
}

/*
 * A state reducer that sets only isCreatingAccount to true.
 */
package app.register.leadstep6

object ShowProgressState : (LeadStep6State)->LeadStep6State {
    override fun invoke(state: LeadStep6State): LeadStep6State {
        return state.copy(isCreatingAccount = true)
    }
}

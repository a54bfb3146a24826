/*
 * Enables the next button only when every required document is accepted.
 */
package app.register.leadstep6

object NextButtonStateReducer : (LeadStep6State) -> LeadStep6State {

    override fun invoke(state: LeadStep6State): LeadStep6State {
        // Example: one required accepted plus one optional unaccepted gives true; no required
        // documents at all also gives true.
        val isEnabled = state.documents
            .filter { it.isRequired }
            .all { it.isAccepted }
        return state.copy(isNextButtonEnabled = isEnabled)
    }
}

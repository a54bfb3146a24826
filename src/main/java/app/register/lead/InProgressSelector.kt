/*
 * Reads the in-progress flag from a step-4 state, null included.
 */
package app.register.lead

internal object InProgressSelector : Function1<LeadStep4State, Boolean?> {
    override fun invoke(state: LeadStep4State): Boolean? {
        return state.isInProgress
    }
}

/*
 * Reads from a step-4 state whether TIN reasons are available.
 */
package app.register.lead

internal object TinReasonsAvailableSelector : Function1<LeadStep4State, Boolean?> {
    override fun invoke(state: LeadStep4State): Boolean? {
        return state.isTinReasonsAvailable
    }
}

/*
 * Reads from a step-4 state whether the TIN ASCII error is shown.
 */
package app.register.lead

internal object TinAsciiErrorSelector : Function1<LeadStep4State, Boolean?> {
    override fun invoke(state: LeadStep4State): Boolean? {
        return state.isTinAsciiErrorVisible
    }
}

/*
 * Reads from a step-4 state whether the next button is enabled.
 */
package app.register.lead

internal object NextButtonEnabledSelector : Function1<LeadStep4State, Boolean?> {
    override fun invoke(state: LeadStep4State): Boolean? {
        return state.isNextButtonEnabled
    }
}

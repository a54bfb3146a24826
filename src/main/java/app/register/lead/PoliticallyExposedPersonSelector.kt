/*
 * Reads the politically exposed person flag from a step-4 state.
 */
package app.register.lead

internal object PoliticallyExposedPersonSelector : Function1<LeadStep4State, Boolean?> {
    override fun invoke(state: LeadStep4State): Boolean? {
        return state.isPoliticallyExposedPerson
    }
}

/*
 * Reads the part-1 registration step count, possibly null, from a step-4 state.
 */
package app.register.lead

internal object RegistrationStepsSelector : Function1<LeadStep4State, Int?> {
    override fun invoke(state: LeadStep4State): Int? {
        return state.registrationPart1Steps
    }
}

/*
 * Reads the part-one registration step count held in step-3 state.
 */
package register.lead.step3

/**
 * Selects the progress steps.
 */
object LeadStep3StateProgressSteps : Function1<LeadStep3State, Int> {
    override fun invoke(state: LeadStep3State): Int = state.registrationPart1Steps
}

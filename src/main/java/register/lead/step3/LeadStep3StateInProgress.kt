/*
 * Reads the in-progress flag out of step-3 state unchanged.
 */
package register.lead.step3

/**
 * Selects isInProgress.
 */
object LeadStep3StateInProgress : Function1<LeadStep3State, Boolean> {
    override fun invoke(state: LeadStep3State): Boolean = state.isInProgress
}

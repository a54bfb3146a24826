/*
 * Selects the email error and valid flags together as one pair.
 */
package register.lead.step3

/**
 * Pairs showEmailError with showEmailValid.
 */
object LeadStep3StateEmailPair : Function1<LeadStep3State, Pair<Boolean?, Boolean?>> {
    /**
     * Error flag first, valid flag second; either may be null.
     */
    override fun invoke(state: LeadStep3State): Pair<Boolean?, Boolean?> =
        Pair(state.showEmailError, state.showEmailValid)
}

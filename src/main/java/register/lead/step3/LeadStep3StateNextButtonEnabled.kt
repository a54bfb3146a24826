package register.lead.step3

/**
 * Selects whether the next button is enabled.
 */
object LeadStep3StateNextButtonEnabled : Function1<LeadStep3State, Boolean> {
    /**
     * Returns the next button enabled flag without changing it.
     */
    override fun invoke(state: LeadStep3State): Boolean = state.isNextButtonEnabled
}

package register.lead.step3

/**
 * Selects the city validity.
 */
object LeadStep3StateCityValid : Function1<LeadStep3State, Boolean> {
    /**
     * Returns the city validity flag without changing it.
     */
    override fun invoke(state: LeadStep3State): Boolean = state.isCityValid
}

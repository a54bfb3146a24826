package register.lead.step3

/**
 * Selects the address line validity.
 */
object LeadStep3StateAddressLineValid : Function1<LeadStep3State, Boolean> {
    /**
     * Returns the address line validity flag without changing it.
     */
    override fun invoke(state: LeadStep3State): Boolean = state.isAddressLineValid
}

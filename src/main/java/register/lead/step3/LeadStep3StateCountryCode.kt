package register.lead.step3

/**
 * Selects the country code.
 */
object LeadStep3StateCountryCode : Function1<LeadStep3State, String?> {
    /**
     * Returns the country code, which may be null.
     */
    override fun invoke(state: LeadStep3State): String? = state.countryCode
}

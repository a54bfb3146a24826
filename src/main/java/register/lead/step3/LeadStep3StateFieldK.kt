package register.lead.step3

/**
 * Selects the message resource of the phone number error.
 */
object LeadStep3StateFieldK : Function1<LeadStep3State, Int?> {
    /**
     * Returns the error message resource, or null when the phone number has no error.
     */
    override fun invoke(state: LeadStep3State): Int? = state.phoneNumberError.getErrorMessageRes()
}

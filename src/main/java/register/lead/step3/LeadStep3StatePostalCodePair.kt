package register.lead.step3

/**
 * Pairs postal code validity with input length validity.
 */
object LeadStep3StatePostalCodePair : Function1<LeadStep3State, Pair<Boolean?, Boolean?>> {
    /**
     * The first value is postal code validity and the second is input length validity.
     */
    override fun invoke(state: LeadStep3State): Pair<Boolean?, Boolean?> =
        Pair(state.isPostalCodeValid, state.isInputLengthValid)
}

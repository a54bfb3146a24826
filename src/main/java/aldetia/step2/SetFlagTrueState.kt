package aldetia.step2

/**
 * Marks that agent info has been requested.
 */
object SetFlagTrueState : (PaymentValidationError) -> PaymentValidationError {
    override fun invoke(state: PaymentValidationError): PaymentValidationError {
        return state.copy(
            isAgentInfoRequested = true
        )
    }
}

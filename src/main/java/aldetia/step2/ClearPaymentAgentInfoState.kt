package aldetia.step2

/**
 * Ends the agent info request on failure without touching the limits.
 */
object ClearPaymentAgentInfoState : (PaymentValidationError) -> PaymentValidationError {
    override fun invoke(state: PaymentValidationError): PaymentValidationError {
        return state.copy(
            isAgentInfoRequested = false
        )
    }
}

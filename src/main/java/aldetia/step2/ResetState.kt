package aldetia.step2

/**
 * Same effect as ClearPaymentAgentInfoState: only the request flag is cleared.
 */
object ResetState : (PaymentValidationError) -> PaymentValidationError {
    override fun invoke(state: PaymentValidationError): PaymentValidationError {
        return state.copy(
            isAgentInfoRequested = false
        )
    }
}

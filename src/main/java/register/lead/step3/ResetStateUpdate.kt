package register.lead.step3

/**
 * State update lambda that clears the existing user flag
 */
internal object ResetStateUpdate : (LeadStep3State) -> LeadStep3State {
    /**
     * Only the existing user flag changes; every other field is kept.
     */
    override fun invoke(currentState: LeadStep3State) = currentState.copy(
        isInProgress = false,
    )
}

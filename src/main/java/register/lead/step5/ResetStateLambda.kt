/*
 * Reducer that clears only isInProgress, leaving isCreatingAccount as it was.
 */
package register.lead.step5

private object ResetStateLambda : (LeadStep5State) -> LeadStep5State {
    override fun invoke(state: LeadStep5State): LeadStep5State {
        return state.copy(isInProgress = false)
    }
}

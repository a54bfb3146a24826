/*
 * Reducer that clears both flags onNextButtonClicked sets: isInProgress and isCreatingAccount.
 */
package register.lead.step5

internal object ResetFlagsLambda : (LeadStep5State) -> LeadStep5State {
    override fun invoke(state: LeadStep5State): LeadStep5State {
        return state.copy(isInProgress = false, isCreatingAccount = false)
    }
}

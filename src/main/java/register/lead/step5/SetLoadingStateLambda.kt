/*
 * Reducer that only turns isInProgress on, leaving every other field unchanged.
 */
package register.lead.step5

internal object SetLoadingStateLambda : (LeadStep5State) -> LeadStep5State {
    override fun invoke(state: LeadStep5State): LeadStep5State {
        return state.copy(isInProgress = true)
    }
}

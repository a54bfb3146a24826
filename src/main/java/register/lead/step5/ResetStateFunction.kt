/*
 * Sets the in-progress and creating-account flags to true and keeps every other state field
 * unchanged.
 */
package register.lead.step5

private object ResetStateFunction : (LeadStep5State) -> LeadStep5State {
  override fun invoke(state: LeadStep5State): LeadStep5State {
    return state.copy(isInProgress = true, isCreatingAccount = true)
  }
}

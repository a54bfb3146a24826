/*
 * Selector that reads the account-creation flag from a LeadStep5State.
 */
package register.lead.step5

private object CreatingAccountGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.isCreatingAccount
  }
}

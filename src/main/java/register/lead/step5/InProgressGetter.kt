/*
 * Selector that reads the in-progress flag from a LeadStep5State.
 */
package register.lead.step5

private object InProgressGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.isInProgress
  }
}

/*
 * Selector that reads whether the input listeners are enabled from a LeadStep5State.
 */
package register.lead.step5

private object ListenersEnabledGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.areListenersEnabled
  }
}

/*
 * Selector that reads whether the Next button is enabled from a LeadStep5State.
 */
package register.lead.step5

private object NextButtonEnabledGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.isNextButtonEnabled
  }
}

/*
 * Selector that reads whether the confirm-password mismatch error is visible from a
 * LeadStep5State.
 */
package register.lead.step5

private object ConfirmPasswordErrorVisibleGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.isConfirmPasswordMatchErrorVisible
  }
}

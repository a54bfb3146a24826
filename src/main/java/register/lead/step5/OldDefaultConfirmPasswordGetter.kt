/*
 * Selector that reads the stored default confirm-password text, which may be null.
 */
package register.lead.step5

private object OldDefaultConfirmPasswordGetter : (LeadStep5State) -> String? {
  override fun invoke(state: LeadStep5State): String? {
    return state.oldDefaultConfirmPassword
  }
}

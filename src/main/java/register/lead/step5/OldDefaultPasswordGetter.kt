/*
 * Selector that reads the stored default password text, which may be null.
 */
package register.lead.step5

private object OldDefaultPasswordGetter : (LeadStep5State) -> String? {
  override fun invoke(state: LeadStep5State): String? {
    return state.oldDefaultPassword
  }
}

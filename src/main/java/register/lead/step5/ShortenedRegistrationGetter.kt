/*
 * Selector that reads whether this is a shortened registration from a LeadStep5State.
 */
package register.lead.step5

private object ShortenedRegistrationGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.isShortenedRegistration
  }
}

/*
 * Selector that reads the number of part-one registration steps, which defaults to six.
 */
package register.lead.step5

private object RegistrationPart1StepsGetter : (LeadStep5State) -> Int {
  override fun invoke(state: LeadStep5State): Int {
    return state.registrationPart1Steps
  }
}

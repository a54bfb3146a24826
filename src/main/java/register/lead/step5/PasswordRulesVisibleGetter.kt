/*
 * Selector that reads whether the password validation rules are visible.
 */
package register.lead.step5

private object PasswordRulesVisibleGetter : (LeadStep5State) -> Boolean {
  override fun invoke(state: LeadStep5State): Boolean {
    return state.isPasswordValidationRulesVisible
  }
}

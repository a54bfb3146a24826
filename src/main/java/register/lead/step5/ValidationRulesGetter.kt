/*
 * Selector that reads the list of password validation rules, which is empty by default.
 */
package register.lead.step5

import validationrules.ValidationRulesItem

private object ValidationRulesGetter : (LeadStep5State) -> List<ValidationRulesItem> {
  override fun invoke(state: LeadStep5State): List<ValidationRulesItem> {
    return state.validationRules
  }
}

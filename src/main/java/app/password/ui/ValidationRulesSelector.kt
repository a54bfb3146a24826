/*
 * Returns the validationRules list held in a ChangePasswordState, for observers of the rule items.
 */
package app.password.ui

import validationrules.ValidationRulesItem

object ValidationRulesSelector : (ChangePasswordState) -> List<ValidationRulesItem> {
    override fun invoke(state: ChangePasswordState): List<ValidationRulesItem> {
        return state.validationRules
    }
}

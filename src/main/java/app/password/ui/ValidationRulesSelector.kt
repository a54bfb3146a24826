package app.password.ui

import app.validation.PasswordValidationRuleModel

/**
 * Selects the rule list. It may be null before any rules are loaded.
 */
object ValidationRulesSelector : (ChangePasswordState) -> ArrayList<PasswordValidationRuleModel>? {
    override fun invoke(state: ChangePasswordState): ArrayList<PasswordValidationRuleModel>? {
        return state.validationRules
    }
}

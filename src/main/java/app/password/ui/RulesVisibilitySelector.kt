/*
 * Reads isPasswordValidationRulesVisible, which both focus reducers write.
 */
package app.password.ui

object RulesVisibilitySelector : (ChangePasswordState) -> Boolean {
    override fun invoke(state: ChangePasswordState): Boolean {
        return state.isPasswordValidationRulesVisible
    }
}

/*
 * Reducer that sets rule visibility to the focus flag it holds. NewPasswordFocusState writes the
 * same field.
 */
package app.password.ui

class CurrentPasswordFocusState(val isFocused: Boolean) :
    (ChangePasswordState) -> ChangePasswordState {

    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isPasswordValidationRulesVisible = isFocused)
    }
}

/*
 * Reducer that sets rule visibility to the held focus flag. CurrentPasswordFocusState writes the
 * same field.
 */
package app.password.ui

class NewPasswordFocusState(val isFocused: Boolean) :
    (ChangePasswordState) -> ChangePasswordState {

    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isPasswordValidationRulesVisible = isFocused)
    }
}

/*
 * Reducer that sets isNewPasswordSame true, the same change ShowRuleErrorsState makes.
 */
package app.password.ui

object ShowNewPasswordErrorState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isNewPasswordSame = true)
    }
}

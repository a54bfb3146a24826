/*
 * Reducer that sets isNewPasswordSame true, just as ShowNewPasswordErrorState does.
 */
package app.password.ui

object ShowRuleErrorsState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isNewPasswordSame = true)
    }
}

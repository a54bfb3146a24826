/*
 * Reducer that clears the setup-success flag and leaves the rest of the state unchanged.
 */
package Vb

object ResetSetupSuccessReducer : Function1<AuthAppSetupState, AuthAppSetupState> {
    override fun invoke(state: AuthAppSetupState): AuthAppSetupState {
        return state.copy(isAuthAppSetupSuccessful = false)
    }
}

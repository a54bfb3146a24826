/*
 * Reducer returning a state copy with only the key-fetch error cleared.
 */
package Vb

object ClearAuthKeyErrorReducer : Function1<AuthAppSetupState, AuthAppSetupState> {
    override fun invoke(state: AuthAppSetupState): AuthAppSetupState {
        return state.copy(authKeyError = null)
    }
}

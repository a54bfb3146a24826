/*
 * Reducer that sets copyAuthAppKey to true and leaves every other field unchanged.
 */
package Vb

object EnableContinueReducer : Function1<AuthAppSetupState, AuthAppSetupState> {
    override fun invoke(state: AuthAppSetupState): AuthAppSetupState {
        return state.copy(copyAuthAppKey = true)
    }
}

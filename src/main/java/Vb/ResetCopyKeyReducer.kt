/*
 * Reducer that clears the copy-key flag and leaves the other fields unchanged.
 */
package Vb

object ResetCopyKeyReducer : Function1<AuthAppSetupState, AuthAppSetupState> {
    override fun invoke(state: AuthAppSetupState): AuthAppSetupState {
        return state.copy(copyAuthAppKey = false)
    }
}

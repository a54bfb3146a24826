/*
 * Selector that extracts the key-fetch error, or null, from the state.
 */
package Vb

object AuthKeyErrorSelector : Function1<AuthAppSetupState, Exception?> {
    override fun invoke(state: AuthAppSetupState): Exception? {
        return state.authKeyError
    }
}

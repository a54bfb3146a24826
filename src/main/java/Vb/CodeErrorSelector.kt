/*
 * Selector that extracts the activation-code error, or null, from the state.
 */
package Vb

object CodeErrorSelector : Function1<AuthAppSetupState, Exception?> {
    override fun invoke(state: AuthAppSetupState): Exception? {
        return state.codeError
    }
}

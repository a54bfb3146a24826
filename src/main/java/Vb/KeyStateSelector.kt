/*
 * Pairs the copy-key flag with the key, so observers receive both at once.
 */
package Vb

object KeyStateSelector : Function1<AuthAppSetupState, Pair<Boolean, String>> {
    override fun invoke(state: AuthAppSetupState): Pair<Boolean, String> {
        return state.copyAuthAppKey to state.googleAuthenticatorKey
    }
}

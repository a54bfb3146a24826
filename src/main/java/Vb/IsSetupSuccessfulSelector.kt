/*
 * Selector reading whether activation of the authenticator app succeeded.
 */
package Vb

object IsSetupSuccessfulSelector : Function1<AuthAppSetupState, Boolean> {
    override fun invoke(state: AuthAppSetupState): Boolean {
        return state.isAuthAppSetupSuccessful
    }
}

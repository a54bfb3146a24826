/*
 * Selector reading whether the Continue button should be enabled.
 */
package Vb

object IsContinueEnabledSelector : Function1<AuthAppSetupState, Boolean> {
    override fun invoke(state: AuthAppSetupState): Boolean {
        return state.isContinueButtonEnabled
    }
}

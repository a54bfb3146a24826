/*
 * Reads areListenersEnabled straight from the given ChangePasswordState.
 */
package app.password.ui

object ListenersEnabledSelector : (ChangePasswordState) -> Boolean {
    override fun invoke(state: ChangePasswordState): Boolean {
        return state.areListenersEnabled
    }
}

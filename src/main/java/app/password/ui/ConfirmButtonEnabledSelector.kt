/*
 * Reads whether the confirm button is enabled from a state.
 */
package app.password.ui

object ConfirmButtonEnabledSelector : (ChangePasswordState) -> Boolean {

    override fun invoke(state: ChangePasswordState): Boolean {
        return state.isConfirmButtonEnabled
    }
}

/*
 * Reads isConfirmPasswordMatchErrorVisible, which ConfirmPasswordWatcher and ShowConfirmErrorState
 * write.
 */
package app.password.ui

object ConfirmMatchErrorSelector : (ChangePasswordState) -> Boolean {
    override fun invoke(state: ChangePasswordState): Boolean {
        return state.isConfirmPasswordMatchErrorVisible
    }
}

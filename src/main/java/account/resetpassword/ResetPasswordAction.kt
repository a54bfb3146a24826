/*
 * The outcomes of a reset request, each sent once to the dialog.
 */
package account.resetpassword

sealed class ResetPasswordAction {
    data object ShowSuccess : ResetPasswordAction()
    data class ShowError(val e: Exception) : ResetPasswordAction()
}

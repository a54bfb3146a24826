/*
 * Lists the one-shot commands the change-password view model sends to ActionHandler.
 */
package com.bravenor.ui.changepassword

sealed class ChangePasswordAction {
    object ShowPasswordHint : ChangePasswordAction()
    object ShowConfirmation : ChangePasswordAction()
    object ShowNotice : ChangePasswordAction()
    object Close : ChangePasswordAction()
    object NavigateBack : ChangePasswordAction()
    object ShowEmailInput : ChangePasswordAction()
    data class ShowError(val e: Exception) : ChangePasswordAction()
    /**
     * Unlike ShowError, its handling offers a retry.
     */
    data class ShowErrorAndRetry(val e: Exception) : ChangePasswordAction()
}

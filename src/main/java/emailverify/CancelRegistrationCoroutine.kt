/*
 * Clears registration data first, then emits ShowChangeEmail for the screen.
 */
package emailverify

suspend fun EmailVerifyViewModel.cancelRegistrationCoroutine() {
    clearRegistrationDataUseCase()
    sendAction(EmailVerifyAction.ShowChangeEmail)
}

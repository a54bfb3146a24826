package app.login

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the sign-in with the email and password the view model holds.
 */
internal class LoginButtonClickHandler(
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.onLoginButtonClicked()
    }
}

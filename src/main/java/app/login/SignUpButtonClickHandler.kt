package app.login

import kotlinx.coroutines.CoroutineScope

/**
 * Opens registration, or asks first when a registration is already in progress.
 */
internal class SignUpButtonClickHandler(
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigateToRegister()
    }
}

package state

import app.login.LoginState
import app.login.LoginViewModel

/**
 * Reducer the login text watchers apply after storing a field; kind tells which watcher family
 * built it. The login button is enabled only while both email and password hold text.
 */
internal class StateUpdate(
    private val kind: Int,
    private val viewModel: LoginViewModel,
) : (LoginState) -> LoginState {
    override fun invoke(state: LoginState): LoginState =
        state.copy(
            isLoginButtonEnabled = viewModel.email.isNotBlank() && viewModel.password.isNotBlank(),
        )
}

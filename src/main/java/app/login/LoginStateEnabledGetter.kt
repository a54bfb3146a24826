/*
 * A function value that reads isLoginButtonEnabled from a given LoginState.
 */
package app.login

internal object LoginStateEnabledGetter : (LoginState) -> Boolean {
    override fun invoke(it: LoginState): Boolean = it.isLoginButtonEnabled
}

/*
 * A function value that reads isInProgress from a given LoginState.
 */
package app.login

internal object LoginStateInProgressGetter : (LoginState) -> Boolean {
    override fun invoke(it: LoginState): Boolean = it.isInProgress
}

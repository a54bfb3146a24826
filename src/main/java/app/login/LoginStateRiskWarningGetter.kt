/*
 * A function value that reads riskWarningNumber from a given LoginState.
 */
package app.login

internal object LoginStateRiskWarningGetter : (LoginState) -> String {
    override fun invoke(it: LoginState): String = it.riskWarningNumber
}

/*
 * Holds the login screen state. LoginState() gives a disabled button, no progress and an empty
 * warning number.
 */
package app.login

public data class LoginState(
    val isLoginButtonEnabled: Boolean = false,
    val isInProgress: Boolean       = false,
    val riskWarningNumber: String   = ""
)

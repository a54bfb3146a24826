/*
 * Immutable screen state for authenticator-app setup; updates go through copy(), and the defaults
 * describe an idle, error-free start.
 */
package Vb

data class AuthAppSetupState(
    val isInProgress: Boolean = false,
    val googleAuthenticatorKey: String = "",
    val copyAuthAppKey: Boolean = false,
    val isContinueButtonEnabled: Boolean = false,
    val isAuthAppSetupSuccessful: Boolean = false,
    val codeError: Exception? = null,
    val authKeyError: Exception? = null,
)

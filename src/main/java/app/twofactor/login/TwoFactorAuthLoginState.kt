package app.twofactor.login

import com.bravenor.ui.twofactorauthlogin.AuthMedium

/**
 * Screen state that the reducers replace with modified copies. A new state starts idle with no
 * error shown and with resend and input enabled.
 */
data class TwoFactorAuthLoginState(
    val isInProgress: Boolean = false,
    val notifiedMediums: AuthMedium? = null,
    val is2FACodeErrorVisible: Boolean = false,
    val isResendAvailable: Boolean = true,
    val is2FAInputEnabled: Boolean = true
)

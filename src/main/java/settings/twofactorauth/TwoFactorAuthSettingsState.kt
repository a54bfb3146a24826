/*
 * Immutable two-factor settings screen state: a loading flag, one field state per method, and
 * recovery-button visibility, all defaulted for the initial state.
 */
package settings.twofactorauth

data class TwoFactorAuthSettingsState(
    val isLoading: Boolean = false,
    val emailMethodState: TwoFAFieldState = TwoFAFieldState(),
    val smsMethodState: TwoFAFieldState = TwoFAFieldState(),
    val googleAuthMethodState: TwoFAFieldState = TwoFAFieldState(),
    val isRecoveryCodesButtonVisible: Boolean = false
)

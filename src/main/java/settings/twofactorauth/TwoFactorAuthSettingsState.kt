package settings.twofactorauth

/**
 * Immutable snapshot of the screen; the view model builds it from its mutable fields.
 */
data class TwoFactorAuthSettingsState(
    val isLoading: Boolean = false,
    val emailMethodState: TwoFaFieldState = TwoFaFieldState(),
    val smsMethodState: TwoFaFieldState = TwoFaFieldState(),
    val googleAuthMethodState: TwoFaFieldState = TwoFaFieldState(),
    val isRecoveryCodesButtonVisible: Boolean = false
)

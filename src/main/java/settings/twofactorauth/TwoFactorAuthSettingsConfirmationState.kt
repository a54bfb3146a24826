/*
 * Confirmation screen state; defaults mean empty password, hidden error, disabled button.
 */
package settings.twofactorauth

data class TwoFactorAuthSettingsConfirmationState(
    val password: String = "",
    val isInvalidPasswordErrorVisible: Boolean = false,
    val isConfirmButtonEnabled: Boolean = false,
)

/*
 * Maps confirmation state to the invalid-password error flag for the error collector.
 */
package settings.twofactorauth

object InvalidPasswordErrorSelector : (TwoFactorAuthSettingsConfirmationState) -> Boolean {
    override fun invoke(it: TwoFactorAuthSettingsConfirmationState): Boolean {
        return it.isInvalidPasswordErrorVisible
    }
}
